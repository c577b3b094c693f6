/*
 * Activity-level event for the account screen, carrying a tracking description that callers may
 * leave null.
 */
package com.cysanix.football.burnley.navigation

data class MyAccountEvent(val trackingContentDescription: String?) : MainActivityNavigationEvent
