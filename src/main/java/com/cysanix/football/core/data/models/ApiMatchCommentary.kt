/*
 * Decodes a match's commentary feed with kotlinx.serialization into a type that implements the
 * domain MatchCommentary interface directly.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchCommentary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "feedMatchId" fills matchId, and missing image-URL maps or commentary entries
 * decode as empty rather than failing, while the other fields carry no defaults.
 */
@Serializable
data class ApiMatchCommentary(
    @SerialName("feedMatchId") override val matchId: Long,
    override val competitionId: Int?,
    override val competitionName: String?,
    override val homeTeamName: String,
    override val homeTeamId: String,
    override val homeTeamImageUrls: Map<String, String> = emptyMap(),
    override val homeScore: Int?,
    override val awayTeamName: String,
    override val awayTeamId: String,
    override val awayTeamImageUrls: Map<String, String> = emptyMap(),
    override val awayScore: Int?,
    override val commentaryEntries: List<ApiCommentaryEntry> = emptyList(),
) : MatchCommentary
