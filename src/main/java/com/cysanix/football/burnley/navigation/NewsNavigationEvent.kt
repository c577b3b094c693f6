/*
 * Payload-free main-screen event that also serves as the default pop-up target for news feeds.
 */
package com.cysanix.football.burnley.navigation

data object NewsNavigationEvent : MainScreenNavigationEvent
