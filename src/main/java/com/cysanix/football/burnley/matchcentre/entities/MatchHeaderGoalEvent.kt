/*
 * Holds one goal for the match header. The player name and minute may be null.
 */
package com.cysanix.football.burnley.matchcentre.entities

data class MatchHeaderGoalEvent(
    val playerName: String?,
    val minute: String?,
    val type: MatchHeaderGoalType,
)
