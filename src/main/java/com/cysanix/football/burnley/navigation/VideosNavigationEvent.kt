/*
 * Stateless bottom-nav event; as a data object, its toString is its own name.
 */
package com.cysanix.football.burnley.navigation

data object VideosNavigationEvent : BottomNavScreenNavigationEvent
