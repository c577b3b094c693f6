/*
 * Main-screen navigation event carrying a live blog id and a client id.
 */
package com.cysanix.football.burnley.navigation

data class BridgeLiveBlogEvent(
    val liveBlogId: String,
    val clientId: String,
): MainScreenNavigationEvent
