/*
 * Deserializes one match of a team's recent form from JSON and exposes it as the domain
 * TeamFormMatch, mapping the JSON keys home, result and date onto renamed properties and keeping
 * result and date as raw strings.
 */
package com.cysanix.football.core.data.models

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.football.core.data.toTeamFormMatchResult
import com.cysanix.football.core.domain.models.TeamFormMatch
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTeamFormMatch(
    override val matchId: Long,
    override val competition: ApiTeamFormCompetition,
    override val homeTeam: ApiTeamFormTeam,
    override val awayTeam: ApiTeamFormTeam,
    override val venue: ApiTeamFormVenue,
    @SerialName("home") override val homeGame: Boolean,
    @SerialName("result") val resultString: String,
    @SerialName("date") val dateString: String,
) : TeamFormMatch {
    /**
     * Recomputed from resultString on each access; the converted value is not cached.
     */
    override val result: TeamFormMatch.Result
        get() = resultString.toTeamFormMatchResult()
    /**
     * Derived from dateString on each read rather than during deserialization.
     */
    override val date: LocalDateTime
        get() = getLocalDateTimeFromZonedString(dateString)
}
