/*
 * Sealed sub-branch of main-screen events for bottom-navigation destinations.
 */
package com.cysanix.football.burnley.navigation

sealed interface BottomNavScreenNavigationEvent : MainScreenNavigationEvent
