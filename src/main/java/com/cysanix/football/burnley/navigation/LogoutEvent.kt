/*
 * Singleton main-activity navigation event without payload, equal only to itself.
 */
package com.cysanix.football.burnley.navigation

data object LogoutEvent : MainActivityNavigationEvent
