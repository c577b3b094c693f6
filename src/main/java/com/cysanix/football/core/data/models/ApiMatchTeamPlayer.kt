/*
 * Deserializes one player of a match team from JSON and presents it as the domain MatchTeamPlayer,
 * converting the raw status, position and playerStats fields on each read.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.data.toMatchTeamPlayerPosition
import com.cysanix.football.core.data.toMatchTeamPlayerStatus
import com.cysanix.football.core.domain.models.MatchTeamPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ApiMatchTeamPlayer(
    override val id: Long,
    override val firstName: String?,
    override val lastName: String?,
    override val known: String?,
    override val shirtNumber: Int,
    @SerialName("status")
    val statusString: String,
    @SerialName("position")
    val positionString: String,
    override val captain: Boolean,
    @SerialName("playerStats")
    val statsJson: JsonObject?,
    override val imageUrl: String?
) : MatchTeamPlayer {
    /**
     * As a getter, this converts the raw string again on every access and stores nothing.
     */
    override val status get() = statusString.toMatchTeamPlayerStatus()
    override val position get() = positionString.toMatchTeamPlayerPosition()
    /**
     * Null when playerStats is null; otherwise each read wraps the JSON in a new stats object.
     */
    override val stats get() = statsJson?.let { ApiMatchTeamPlayerStats(it) }
}
