/*
 * Converts domain Match records into MatchCardItem entries for match cards, one card per match in
 * input order. The list overload only delegates to the single-match overload. That overload copies
 * plain fields, turns the id and minute into strings, and looks the id up in the ticket, tag and
 * live collections. It builds both TeamItem values through mapTeam, and takes the status from
 * mapStatus, which reads the match period before the status name.
 */
package com.cysanix.football.burnley.common.ui.mappers

import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MatchStatus
import com.cysanix.football.burnley.common.ui.entities.TeamItem
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchPeriod
import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.core.domain.models.default

object MatchCardItemMapper {

    /**
     * The list overload keeps each Match's position, so card i always comes from matches[i]; an
     * empty list gives an empty result and getBroadcasterName is never called.
     */
    fun map(
        matches: List<Match>,
        ticketIds: Map<String, String>,
        tags: List<String>,
        liveIds: Map<String, String>,
        showNotificationButton: Boolean = true,
        getBroadcasterName: (Match) -> String?
    ): List<MatchCardItem> {
        return matches.map {
            map(it, ticketIds, tags, liveIds, showNotificationButton, getBroadcasterName)
        }
    }

    /**
     * Ticket, live and tag lookups all use the match id as a string. A missing entry leaves
     * buyTicketUrl and liveId null. The notification button is only enabled when a team id check
     * passes, whatever showNotificationButton says.
     */
    fun map(
        match: Match,
        ticketIds: Map<String, String>,
        tags: List<String>,
        liveIds: Map<String, String>,
        showNotificationButton: Boolean = true,
        getBroadcasterName: (Match) -> String?
    ) = MatchCardItem(
        id = match.matchId.toString(),
        competitionName = match.competitionName,
        startDateTime = match.date,
        status = mapStatus(match.status.name, match.period),
        broadcasterName = getBroadcasterName(match),
        minute = match.minute?.toString(),
        homeTeam = mapTeam(match.homeTeam),
        awayTeam = mapTeam(match.awayTeam),
        buyTicketUrl = ticketIds[match.matchId.toString()],
        notificationsEnabled = tags.firstOrNull { tag ->
            tag == match.matchId.toString()
        }.isNullOrEmpty().not(),
        liveId = liveIds[match.matchId.toString()],
        highlighted = false,
        showNotificationButton = isBurnleyMenTeam(match) && showNotificationButton,
        venue = match.venue.name
    )

    /**
     * crestUrl comes from the default() pick over imageUrls, while id, name and score are copied
     * as they are.
     */
    private fun mapTeam(team: MatchTeam): TeamItem {
        return TeamItem(
            id = team.id,
            name = team.name,
            crestUrl = team.imageUrls.default(),
            score = team.score
        )
    }

    /**
     * The half-time period wins over every status name, so a LIVE match in HALF_TIME shows
     * HALF_TIME; any name not listed here, including unknown ones, falls to FIXTURE.
     */
    private fun mapStatus(status: String, period: MatchPeriod?): MatchStatus {
        return when {
            period == MatchPeriod.HALF_TIME -> MatchStatus.HALF_TIME
            status == "LIVE" -> MatchStatus.LIVE
            status == "RESULT" -> MatchStatus.RESULT
            status == "POSTPONED" -> MatchStatus.POSTPONED
            status == "ABANDONED" -> MatchStatus.ABANDONED
            else -> MatchStatus.FIXTURE
        }
    }

    private fun isBurnleyMenTeam(match: Match) = match.homeTeam.id == "t90" || match.awayTeam.id == "t90"
}
