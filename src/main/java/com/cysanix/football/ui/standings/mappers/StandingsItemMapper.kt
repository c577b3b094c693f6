/*
 * Converts domain standings rows into UI StandingsItem values. Missing counts become 0, missing
 * positions become -1, goal differences are derived, and each team's recent form is attached. map
 * runs mapItem on every row in input order, and all rows share one TeamForm lookup and one form
 * length.
 */
package com.cysanix.football.ui.standings.mappers

import com.cysanix.football.core.domain.models.StandingsTableTeam
import com.cysanix.football.core.domain.models.TeamForm
import com.cysanix.football.core.domain.models.TeamFormMatch
import com.cysanix.football.core.domain.models.default
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.standings.entities.StandingsItem

object StandingsItemMapper {

    private const val ABBREVIATION_LENGTH = 3
    /**
     * Default number of most recent form results kept per team.
     */
    private const val FORM_DEFAULT_SIZE = 5

    fun map(
        data: List<StandingsTableTeam>,
        formData: TeamForm?,
        formSize: Int = FORM_DEFAULT_SIZE
    ): List<StandingsItem> {
        return data.map { mapItem(it, formData, formSize) }
    }

    fun mapItem(
        team: StandingsTableTeam,
        formData: TeamForm?,
        formSize: Int = FORM_DEFAULT_SIZE
    ): StandingsItem {
        // Null when no form was loaded or the team has no entry; form then ends up as an empty
        // list.
        val teamForm = formData?.getByTeamId(team.teamId)
        // Missing goal totals count as zero, so 12 scored with null conceded gives a difference of
        // 12.
        val goalDifference = (team.goalsFor ?: 0) - (team.goalsAgainst ?: 0)
        val goalDifferenceHome = (team.goalsForHome ?: 0) - (team.goalsAgainstHome ?: 0)
        val goalDifferenceAway = (team.goalsForAway ?: 0) - (team.goalsAgainstAway ?: 0)
        // The name shown is the abbreviation, falling back to the first 3 characters of name, then
        // of shortName, then to an empty string.
        return StandingsItem(
            name = team.abbreviation
                ?: (team.name ?: team.shortName?.take(ABBREVIATION_LENGTH))
                    ?.take(ABBREVIATION_LENGTH)
                ?: "",
            crestUrl = team.imageUrls.default(),
            teamId = team.teamId,
            position = team.position ?: -1,
            positionHome = team.positionHome ?: -1,
            positionAway = team.positionAway ?: -1,
            played = team.played ?: 0,
            playedHome = team.playedHome ?: 0,
            playedAway = team.playedAway ?: 0,
            wins = team.won ?: 0,
            winsHome = team.wonHome ?: 0,
            winsAway = team.wonAway ?: 0,
            draws = team.drawn ?: 0,
            drawsHome = team.drawnHome ?: 0,
            drawsAway = team.drawnAway ?: 0,
            losses = team.lost ?: 0,
            lossesHome = team.lostHome ?: 0,
            lossesAway = team.lostAway ?: 0,
            goalDifference = goalDifference,
            goalDifferenceHome = goalDifferenceHome,
            goalDifferenceAway = goalDifferenceAway,
            points = team.points ?: 0,
            pointsHome = team.pointsHome ?: 0,
            pointsAway = team.pointsAway ?: 0,
            form = teamForm
                ?.mapNotNull { match ->
                    when (match.result) {
                        // Results outside these three are dropped before takeLast, so seven
                        // matches with one unmapped result keep the last five of the six that
                        // remain.
                        TeamFormMatch.Result.WIN -> FormResult.WIN
                        TeamFormMatch.Result.LOSE -> FormResult.LOSE
                        TeamFormMatch.Result.DRAW -> FormResult.DRAW
                        else -> null
                    }
                }
                ?.takeLast(formSize)
                ?: emptyList()
        )
    }
}
