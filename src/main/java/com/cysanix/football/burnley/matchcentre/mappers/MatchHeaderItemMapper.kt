/*
 * Builds the match-centre header model from a domain Match plus caller-supplied extras such as the
 * ticket link, highlight media, team form and broadcaster. map fills the match-level fields and
 * calls mapTeam once for each side. Each team's goal list is drawn from the match's shared event
 * list. Its form comes from the caller's TeamForm, looked up by team id.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderGoalEvent
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderGoalType
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderTeamItem
import com.cysanix.football.burnley.matchcentre.entities.MatchStatus
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchEvent
import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.core.domain.models.TeamForm
import com.cysanix.football.core.domain.models.TeamFormMatch
import com.cysanix.football.core.domain.models.default
import com.cysanix.football.ui.form.entities.FormResult

object MatchHeaderItemMapper {

    /**
     * A null forms gives both teams an empty form list. Status is matched by its enum constant's
     * name, and a null minute stays null rather than becoming text.
     */
    fun map(
        match: Match,
        buyTicketUrl: String?,
        highLightItem: MediaItem?,
        notificationsEnabled: Boolean,
        forms: TeamForm?,
        liveItemId: String?,
        broadcaster: String?
    ) = MatchHeaderItem(
        match.matchId,
        match.competitionName,
        match.venue.name,
        broadcaster,
        match.date,
        status = mapStatus(match.status.name),
        period = match.period,
        minute = match.minute?.toString(),
        buyTicketUrl = buyTicketUrl,
        notificationsEnabled = notificationsEnabled,
        highlightsItem = highLightItem,
        homeTeam = mapTeam(
            match,
            match.homeTeam,
            forms?.getByTeamId(match.homeTeam.id) ?: emptyList()
        ),
        awayTeam = mapTeam(
            match,
            match.awayTeam,
            forms?.getByTeamId(match.awayTeam.id) ?: emptyList()
        ),
        liveItemId = liveItemId
    )

    /**
     * Scores become strings, and a null half-time score stays null. Form entries whose result is
     * not win, lose or draw are dropped before the cap: with seven entries of which one is
     * unknown, six map and the last five of those are kept.
     */
    private fun mapTeam(
        match: Match,
        team: MatchTeam,
        forms: List<TeamFormMatch>
    ) = MatchHeaderTeamItem(
        team.id,
        team.name,
        team.score.toString(),
        team.halfTimeScore?.toString(),
        crestUrl = team.imageUrls.default(),
        goalEvents = mapGoalEvents(match, team.id),
        form = forms.mapNotNull {
            when (it.result) {
                TeamFormMatch.Result.WIN -> FormResult.WIN
                TeamFormMatch.Result.LOSE -> FormResult.LOSE
                TeamFormMatch.Result.DRAW -> FormResult.DRAW
                else -> null
            }
        }.takeLast(5) // We don't want more than last five results on the UI
    )

    /**
     * Keeps only goal events whose teamId equals this team's id, ordered by minute. sortedBy is
     * stable, so goals in the same minute keep their order from match.events.
     */
    private fun mapGoalEvents(match: Match, teamId: String): List<MatchHeaderGoalEvent> {
        return match.events
            .filterIsInstance<MatchEvent.Goal>()
            .filter { it.teamId == teamId }
            .sortedBy { it.minute }
            .map {
                MatchHeaderGoalEvent(
                    playerName = it.player.lastName,
                    minute = it.minute.toString(),
                    type = mapGoalType(it.goalType)
                )
            }
    }

    /**
     * The when has no else branch, so adding a GoalType constant stops this from compiling until
     * it is mapped here.
     */
    internal fun mapGoalType(event: MatchEvent.Goal.GoalType): MatchHeaderGoalType = when (event) {
        MatchEvent.Goal.GoalType.GOAL -> MatchHeaderGoalType.REGULAR
        MatchEvent.Goal.GoalType.PENALTY -> MatchHeaderGoalType.PENALTY
        MatchEvent.Goal.GoalType.OWN_GOAL -> MatchHeaderGoalType.OWN_GOAL
    }

    /**
     * Matching is exact and case-sensitive, so any other name, such as "Live" or an unlisted
     * status, falls to FIXTURE.
     */
    internal fun mapStatus(status: String) = when (status) {
        "LIVE" -> MatchStatus.LIVE
        "RESULT" -> MatchStatus.RESULT
        "POSTPONED" -> MatchStatus.POSTPONED
        "ABANDONED" -> MatchStatus.ABANDONED
        else -> MatchStatus.FIXTURE
    }

}
