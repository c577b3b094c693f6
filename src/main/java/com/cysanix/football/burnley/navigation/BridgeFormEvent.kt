/*
 * Main-screen navigation event carrying a form id and a client id.
 */
package com.cysanix.football.burnley.navigation

data class BridgeFormEvent(
    val formId: String,
    val clientId: String,
) : MainScreenNavigationEvent
