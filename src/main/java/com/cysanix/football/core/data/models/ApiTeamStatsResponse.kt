/*
 * Holds the JSON shape of one team's stats record for a competition and season, keeping the raw
 * stats object unparsed until read.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class ApiTeamStatsResponse(
    val id: String,
    val teamId: String,
    val competitionId: Int,
    val seasonId: Int,
    val name: String,
    @SerialName("stats")
    val statsJson: JsonObject
) {
    /**
     * Each read wraps statsJson in a new ApiSeasonalTeamStats, so nothing is cached between calls.
     */
    val stats: ApiSeasonalTeamStats
        get() = ApiSeasonalTeamStats(statsJson)
}
