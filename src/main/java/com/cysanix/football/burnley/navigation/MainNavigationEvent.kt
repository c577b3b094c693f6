/*
 * Sealed root of main navigation events, itself a NavigationEvent subtype.
 */
package com.cysanix.football.burnley.navigation

sealed interface MainNavigationEvent : NavigationEvent
