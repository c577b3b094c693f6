/*
 * Holds one player's x and y coordinates on the lineup grid.
 */
package com.cysanix.football.ui.lineups.entities

data class LineupsGridPosition(val xPos: Double, val yPos: Double)
