/*
 * Carries share text as a MainActivityNavigationEvent; copies with equal text compare equal.
 */
package com.cysanix.football.burnley.navigation

data class ShareTicketsEvent(val shareCopy: String) : MainActivityNavigationEvent
