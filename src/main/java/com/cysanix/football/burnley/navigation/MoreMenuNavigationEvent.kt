/*
 * Payload-free bottom-nav event; as a data object every reference is equal and prints its name.
 */
package com.cysanix.football.burnley.navigation

data object MoreMenuNavigationEvent: BottomNavScreenNavigationEvent
