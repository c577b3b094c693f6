/*
 * Decodes a football match record from JSON with kotlinx.serialization and presents it as the
 * domain Match. Fields needing interpretation are stored raw under separate property names, and
 * the matching Match members are getters that convert them again on every access instead of
 * caching. Serial names map JSON keys such as feedMatchId, competition and season onto the domain
 * names.
 */
package com.cysanix.football.core.data.models

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.football.core.data.toMatchEvent
import com.cysanix.football.core.data.toMatchPeriod
import com.cysanix.football.core.data.toMatchStatus
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchEvent
import com.cysanix.football.core.domain.models.MatchPeriod
import com.cysanix.football.core.domain.models.MatchStatus
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The events, broadcasters and officials lists default to empty, so JSON lacking those keys still
 * decodes.
 */
@Serializable
data class ApiMatch(
    override val id: String,
    @SerialName("feedMatchId") override val matchId: Long,
    @SerialName("status") val statusString: String?,
    @SerialName("date") val dateString: String?,
    override val competitionId: Int,
    @SerialName("competition") override val competitionName: String?,
    override val seasonId: Int,
    @SerialName("season") override val seasonName: String?,
    override val round: Int?,
    override val roundType: String?,
    override val type: String,
    override val leg: ApiMatchLeg?,
    override val minute: Int?,
    @SerialName("period") val periodString: String?,
    override val venue: ApiMatchVenue,
    override val homeTeam: ApiMatchTeam,
    override val awayTeam: ApiMatchTeam,
    @SerialName("events") val apiEvents: List<ApiMatchEvent> = listOf(),
    override val broadcasters: List<ApiMatchBroadcaster> = listOf(),
    override val officials: List<ApiMatchOfficial> = listOf(),
) : Match {
    /**
     * A missing date string gives a null date; otherwise the zoned string is parsed into a local
     * date-time.
     */
    override val date: LocalDateTime?
        get() = dateString?.let { getLocalDateTimeFromZonedString(it) }

    override val status: MatchStatus
        get() = statusString.toMatchStatus()

    override val period: MatchPeriod
        get() = periodString.toMatchPeriod()

    /**
     * Events whose conversion returns null are dropped, so this list can be shorter than
     * apiEvents.
     */
    override val events: List<MatchEvent>
        get() = apiEvents.mapNotNull { it.toMatchEvent() }
}
