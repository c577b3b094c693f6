/*
 * Builds a display-ready standings row for one team under the chosen table filter. fromItem reads
 * a StandingsItem and, for each column, takes the overall, home or away figure that matches the
 * StandingsTableFilter. It turns the counts into strings, keeps goal difference numeric and trims
 * the form list.
 */
package com.cysanix.football.ui.standings.layouts

import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.standings.entities.StandingsItem

/**
 * Every column except goalDifference holds a String, so counts are formatted once here rather than
 * by whoever shows the row.
 */
internal data class StandingsFilteredItem(
    val position: String,
    val played: String,
    val wins: String,
    val draws: String,
    val losses: String,
    val goalDifference: Int,
    val points: String,
    val form: List<FormResult>
) {

    companion object {
        /**
         * Every column uses the same filter to pick its source, so a row never mixes home and away
         * figures. For example, HOME with positionHome 3 and winsHome 7 gives position "3" and
         * wins "7", and the overall values are ignored.
         */
        fun fromItem(standingsItem: StandingsItem, filterSelected: StandingsTableFilter): StandingsFilteredItem {
            return StandingsFilteredItem(
                position = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.position.toString()
                    StandingsTableFilter.HOME -> standingsItem.positionHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.positionAway.toString()
                },
                played = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.played.toString()
                    StandingsTableFilter.HOME -> standingsItem.playedHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.playedAway.toString()
                },
                wins = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.wins.toString()
                    StandingsTableFilter.HOME -> standingsItem.winsHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.winsAway.toString()
                },
                draws = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.draws.toString()
                    StandingsTableFilter.HOME -> standingsItem.drawsHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.drawsAway.toString()
                },
                losses = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.losses.toString()
                    StandingsTableFilter.HOME -> standingsItem.lossesHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.lossesAway.toString()
                },
                goalDifference = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.goalDifference
                    StandingsTableFilter.HOME -> standingsItem.goalDifferenceHome
                    StandingsTableFilter.AWAY -> standingsItem.goalDifferenceAway
                },
                points = when(filterSelected) {
                    StandingsTableFilter.ALL -> standingsItem.points.toString()
                    StandingsTableFilter.HOME -> standingsItem.pointsHome.toString()
                    StandingsTableFilter.AWAY -> standingsItem.pointsAway.toString()
                },
                form = standingsItem.form.take(5)
            )
        }
    }
}
