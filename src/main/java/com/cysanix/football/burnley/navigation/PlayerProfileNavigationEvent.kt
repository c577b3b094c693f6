/*
 * Main-screen event carrying a player's name, team id, article id and a design flag.
 */
package com.cysanix.football.burnley.navigation

data class PlayerProfileNavigationEvent(
    val bridgeArticleId: String,
    val name: String,
    val teamId: String,
    val newDesign: Boolean,
) : MainScreenNavigationEvent
