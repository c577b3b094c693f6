/*
 * Pairs a match's team ids, names, image maps and optional scores with its commentary entries. Its
 * image maps have non-null values, yet default() still applies because Map is covariant in its
 * value type.
 */
package com.cysanix.football.core.domain.models

interface MatchCommentary {
    val matchId: Long
    val competitionId: Int?
    val competitionName: String?

    val homeTeamId: String
    val homeTeamName: String
    val homeTeamImageUrls: Map<String, String>
    val homeScore: Int?

    val awayTeamId: String
    val awayTeamName: String
    val awayTeamImageUrls: Map<String, String>
    val awayScore: Int?

    val commentaryEntries: List<CommentaryEntry>
}
