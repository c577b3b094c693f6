/*
 * Builds the lineups model from a pair of match teams. Each team becomes a team lineup with its
 * lineup items and a formation parsed from its optional stats. The tab to open first depends on
 * whether the first team passes the Burnley id check. The first team always fills the home lineup
 * and the second fills the away lineup, whatever their ids.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.matchcentre.isBurnleyTeamFromId
import com.cysanix.football.burnley.matchcentre.entities.LineupItem
import com.cysanix.football.burnley.matchcentre.entities.LineupTab
import com.cysanix.football.burnley.matchcentre.entities.TeamLineup
import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.mappers.MatchTeamLineupsItemMapper

object LineupItemMapper {

    fun map(
        teams: List<MatchTeam>,
        pcb: ContentBlock?
    ): LineupItem {
        // first() throws on an empty list, and teams[1] throws when there are fewer than two
        // entries. Any teams after the second are ignored.
        val firstTeam = teams.first()
        val secondTeam = teams[1]
        // Open on the second tab unless the first team is Burnley
        val firstTab = if (!firstTeam.id.isBurnleyTeamFromId()) {
            LineupTab.AWAY
        } else {
            LineupTab.HOME
        }
        // Tabs are fixed as HOME then AWAY, so landingTabindex is 1 when the first team is not
        // Burnley and 0 otherwise.
        val tabs = listOf(LineupTab.HOME, LineupTab.AWAY)
        val firstLineupsTeam = TeamLineup(
            teamId = firstTeam.id,
            lineupsItems = MatchTeamLineupsItemMapper.mapTeam(firstTeam),
            formation = LineupsFormation.parseString(firstTeam.stats?.formation)
        )
        val secondLineupsTeam = TeamLineup(
            teamId = secondTeam.id,
            lineupsItems = MatchTeamLineupsItemMapper.mapTeam(secondTeam),
            formation = LineupsFormation.parseString(secondTeam.stats?.formation)
        )
        return LineupItem(
            tabs = tabs,
            landingTabindex = tabs.indexOf(firstTab),
            homeTeamLineup = firstLineupsTeam,
            awayTeamLineup = secondLineupsTeam,
            pcb = pcb
        )
    }

}
