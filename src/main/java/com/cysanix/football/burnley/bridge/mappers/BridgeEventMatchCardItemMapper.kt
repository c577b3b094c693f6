/*
 * Builds match cards for the shared UI from bridge events, one card per event in input order. map
 * copies the id and competition name, parses the zoned date string into a local date-time, and
 * delegates team and status conversion to mapTeam and mapStatus.
 */
package com.cysanix.football.burnley.bridge.mappers

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.bridge.events.core.domain.entities.Event
import com.cysanix.bridge.events.core.domain.entities.EventStatus
import com.cysanix.bridge.events.core.domain.entities.EventTeam
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MatchStatus
import com.cysanix.football.burnley.common.ui.entities.TeamItem

object BridgeEventMatchCardItemMapper {

    /**
     * Every card is a club event, so it never shows the match centre link. An empty
     * broadcaster list joins to an empty string.
     */
    fun map(events: List<Event>): List<MatchCardItem> = events.map { event ->
        MatchCardItem(
            id = event.id,
            competitionName = event.competition.name,
            startDateTime = getLocalDateTimeFromZonedString(event.date),
            broadcasterName = event.broadcasters.joinToString(", ") { it.name },
            status = mapStatus(event.status),
            null,
            homeTeam = mapTeam(event.homeTeam, event.homeTeamScore),
            awayTeam = mapTeam(event.awayTeam, event.awayTeamScore),
            null,
            false,
            null,
            isBridgeEvent = true,
        )
    }

    /**
     * The score is passed in separately because the event, not the team, holds it; a null score
     * stays null on the TeamItem.
     */
    internal fun mapTeam(
        team: EventTeam,
        score: Int?,
    ): TeamItem = TeamItem(
        id = team.id,
        name = team.name,
        crestUrl = team.crestUrl,
        score = score
    )

    // Any status not listed here is treated as a live match
    internal fun mapStatus(status: EventStatus?): MatchStatus = when (status) {
        // A null status also falls through to the else branch, so an event with no status shows as
        // LIVE.
        EventStatus.Abandoned -> MatchStatus.ABANDONED
        EventStatus.Postponed -> MatchStatus.POSTPONED
        EventStatus.Football.PreMatch -> MatchStatus.FIXTURE
        EventStatus.Football.FullTime -> MatchStatus.RESULT
        EventStatus.Football.HalfTime -> MatchStatus.HALF_TIME
        else -> MatchStatus.LIVE
    }

}
