/*
 * Holds the games won, lost and drawn counts, each of which may be null.
 */
package com.cysanix.football.burnley.squad.stats.team

data class StandingsStats(
    val gamesWon: Int?,
    val gamesLost: Int?,
    val gamesDrawn: Int?
)
