/*
 * Sealed branch for main-activity events; when over it is exhaustive.
 */
package com.cysanix.football.burnley.navigation

sealed interface MainActivityNavigationEvent : MainNavigationEvent
