/*
 * Carries a message string as a MainActivityNavigationEvent, compared by value.
 */
package com.cysanix.football.burnley.navigation

data class SharePollEvent(val message: String) : MainActivityNavigationEvent
