/*
 * Data-less singleton dispatched as a main-activity navigation event, compared by identity.
 */
package com.cysanix.football.burnley.navigation

data object EntitlementErrorEvent : MainActivityNavigationEvent
