/*
 * A squad member with optional name parts, a shirt number, position, captaincy flag, optional
 * image, selection status and optional stats.
 */
package com.cysanix.football.core.domain.models

interface MatchTeamPlayer {
    val id: Long
    val firstName: String?
    val lastName: String?
    val known: String?
    val shirtNumber: Int
    val position: MatchTeamPlayerPosition
    val captain: Boolean
    val imageUrl: String?
    val status: MatchTeamPlayerStatus
    val stats: MatchTeamPlayerStats?
}
