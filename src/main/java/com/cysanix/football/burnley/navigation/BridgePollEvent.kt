/*
 * Main-screen navigation event whose only data is a poll id.
 */
package com.cysanix.football.burnley.navigation

data class BridgePollEvent(
    val pollId: String,
) : MainScreenNavigationEvent
