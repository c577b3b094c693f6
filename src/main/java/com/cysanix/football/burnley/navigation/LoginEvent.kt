package com.cysanix.football.burnley.navigation

/**
 * Starts the sign-in flow, handled by MainActivity.
 */
data object LoginEvent : MainActivityNavigationEvent
