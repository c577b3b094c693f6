/*
 * Sealed branch for main-screen events; bottom-nav events nest beneath it.
 */
package com.cysanix.football.burnley.navigation

sealed interface MainScreenNavigationEvent: MainNavigationEvent
