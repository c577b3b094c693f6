/*
 * Holds a player's id, shirt number as text, optional headshot and stats.
 */
package com.cysanix.football.burnley.matchcentre.entities

data class PlayerItem(
    val id: Long,
    val name: String,
    val shirtNumber: String,
    val headshotUrl: String?,
    val stats: List<PlayerStatsItem>
)
