/*
 * Singleton marker event with no data, typed as a BottomNavScreenNavigationEvent.
 */
package com.cysanix.football.burnley.navigation

data object TicketingHomeScreenEvent : BottomNavScreenNavigationEvent
