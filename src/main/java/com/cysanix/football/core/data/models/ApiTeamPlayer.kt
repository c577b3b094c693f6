/*
 * Holds one player's team record as decoded from JSON and exposes it as a TeamPlayer, keeping the
 * raw stats object until stats is read.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only onLoan and the two image maps have defaults, so under default Json settings only those keys
 * may be missing from the input.
 */
@Serializable
data class ApiTeamPlayer(
    override val playerId: String,
    override val teamId: String,
    override val competitionId: Int,
    override val seasonId: Int,
    override val onLoan: Boolean = false,
    override val firstName: String?,
    override val lastName: String?,
    override val known: String?,
    override val height: Double?,
    override val shirtNumber: Int?,
    override val position: String?,
    @SerialName("stats") val statsJson: JsonObject?,
    override val playerImageUrls: Map<String, String> = mapOf(),
    override val teamImageUrls: Map<String, String> = mapOf(),
) : TeamPlayer {

    /**
     * A new wrapper is built from statsJson on every read, and a null stats value yields null.
     */
    override val stats: ApiTeamPlayerStats?
        get() = statsJson?.let { ApiTeamPlayerStats(it) }
}
