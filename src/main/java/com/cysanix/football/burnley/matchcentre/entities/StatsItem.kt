/*
 * Bundles the stats tabs, players and team stats, and whether Burnley play at home.
 */
package com.cysanix.football.burnley.matchcentre.entities

data class StatsItem(
    val tabs: List<StatsTab>,
    val players: List<PlayerItem>,
    val teamStats: List<TeamStatsItem>,
    val isBurnleyHome: Boolean
)
