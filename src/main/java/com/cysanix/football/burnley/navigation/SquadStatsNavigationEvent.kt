/*
 * Data-free singleton event in the MainScreenNavigationEvent family; its toString is its name.
 */
package com.cysanix.football.burnley.navigation

data object SquadStatsNavigationEvent : MainScreenNavigationEvent
