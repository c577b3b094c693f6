/*
 * One side of a match, with its players, managers, image URLs and optional stats. It keeps
 * separate nullable scores for overall, half time, ninety minutes, extra time and penalties.
 */
package com.cysanix.football.core.domain.models

interface MatchTeam {
    val players: List<MatchTeamPlayer>
    val id: String
    val imageUrls: Map<String, String?>
    val managers: List<MatchTeamManager>
    val abbreviation: String?
    val name: String
    val shortName: String?
    val stats: MatchTeamStats?
    val score: Int?
    val halfTimeScore: Int?
    val ninetyScore: Int?
    val extraScore: Int?
    val penaltyScore: Int?
}
