/*
 * Deserializes one team's side of a match from JSON and exposes it through the domain MatchTeam
 * interface; image URLs, players and managers default to empty when absent, and the raw teamStats
 * object stays as JSON until stats is read.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.core.domain.models.MatchTeamStats
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ApiMatchTeam(
    override val id: String,
    override val name: String,
    override val shortName: String?,
    override val abbreviation: String?,
    override val imageUrls: Map<String, String> = emptyMap(),
    override val score: Int?,
    override val halfTimeScore: Int?,
    override val penaltyScore: Int?,
    override val ninetyScore: Int?,
    override val extraScore: Int?,
    override val players: List<ApiMatchTeamPlayer> = emptyList(),
    override val managers: List<ApiMatchTeamManager> = emptyList(),
    @SerialName("teamStats") val statsJson: JsonObject?
) : MatchTeam {
    /**
     * Wraps the JSON in a new ApiMatchTeamStats on every read, and is null only when teamStats is
     * missing or null.
     */
    override val stats: MatchTeamStats?
        get() = statsJson?.let { ApiMatchTeamStats(it) }
}
