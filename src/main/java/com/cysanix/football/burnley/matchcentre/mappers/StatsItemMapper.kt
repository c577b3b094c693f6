/*
 * Turns the home and away match teams into a StatsItem for the stats screen. Team comparison rows
 * come from TeamStatsMapper, and player rows come from the Burnley-side squad sorted by position,
 * each with stats from PlayerStatsMapper. The optional content block is passed unchanged to both
 * mappers, and the result also records whether Burnley is the home side.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.matchcentre.entities.PlayerItem
import com.cysanix.football.burnley.matchcentre.entities.StatsItem
import com.cysanix.football.burnley.matchcentre.entities.StatsTab
import com.cysanix.football.burnley.matchcentre.entities.TeamStatsItem
import com.cysanix.football.burnley.matchcentre.isBurnleyTeamFromId
import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.core.domain.models.MatchTeamPlayer

object StatsItemMapper {

    fun map(
        homeTeam: MatchTeam?,
        awayTeam: MatchTeam?,
        pcb: ContentBlock?
    ): StatsItem? {
        // Team stats need both sides, so bail out if either is missing
        if (homeTeam?.stats == null || awayTeam?.stats == null) return null

        // The home squad is used when the home id passes isBurnleyTeamFromId; otherwise the away
        // squad is used, even if neither side passes that check.
        val players: List<MatchTeamPlayer>? = if (homeTeam?.id.isBurnleyTeamFromId()) homeTeam?.players else awayTeam?.players
        val sortedPlayers: List<MatchTeamPlayer>? = players?.sortedBy { it.position }

        val availableTabs: List<StatsTab> = listOf(
            StatsTab.Team,
            StatsTab.Player
        )
        // The non-null assertions rest on the early return above, which only lets execution reach
        // here when both stats objects exist.
        val teamStats: List<TeamStatsItem> = TeamStatsMapper.mapTeamStatsItem(homeTeam!!.stats!!, awayTeam!!.stats!!, pcb)

        val playersItem: List<PlayerItem> = mapPlayers(sortedPlayers ?: emptyList(), pcb)

        val burnleyHome: Boolean = homeTeam!!.id.isBurnleyTeamFromId()

        return StatsItem(availableTabs, playersItem, teamStats, burnleyHome)
    }

    /**
     * A missing squad arrives as an empty list and yields no rows. trim drops the joining space
     * when either name part is empty.
     */
    internal fun mapPlayers(players: List<MatchTeamPlayer>, pcb: ContentBlock?): List<PlayerItem> {
        return players.map { player ->
            PlayerItem(
                player.id,
                "${player.firstName} ${player.lastName}".trim(),
                player.shirtNumber.toString(),
                player.imageUrl,
                PlayerStatsMapper.mapPlayerStats(player, pcb)
            )
        }
    }
}
