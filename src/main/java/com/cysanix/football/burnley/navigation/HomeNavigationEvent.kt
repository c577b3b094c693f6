/*
 * Singleton bottom-navigation event, so it is also a main-screen event.
 */
package com.cysanix.football.burnley.navigation

data object HomeNavigationEvent : BottomNavScreenNavigationEvent
