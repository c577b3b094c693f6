/*
 * Builds the team stats tab as an ordered list of sections, each labelled by a string resource and
 * holding home-versus-away StatComparisonItem rows. mapTeamStatsItem calls the four private
 * section builders in a fixed order and splices the optional content block in after the attack
 * section. Every field read from MatchTeamStats goes through orZero, so a missing value shows as
 * 0. Two rows are derived by subtracting a successful count from a total.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.StatComparisonItem
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.TeamStatsItem
import com.cysanix.football.core.domain.models.MatchTeamStats

object TeamStatsMapper {

    /**
     * Both stats arguments arrive non-null, because StatsItemMapper.map checks both before
     * calling; pcb is the only optional input.
     */
    fun mapTeamStatsItem(
        homeTeamStats: MatchTeamStats,
        awayTeamStats: MatchTeamStats,
        pcb: ContentBlock?
    ): List<TeamStatsItem> {
        // List order is display order: attack, then the content block when present, then defence,
        // distribution and discipline.
        val stats: MutableList<TeamStatsItem> = mutableListOf()
        stats.add(
            TeamStatsItem.TeamStatSection(
                R.string.match_centre_stats_section_attack,
                mapTeamAttackStats(homeTeamStats, awayTeamStats)
            )
        )
        // With a null block nothing is inserted, so defence follows attack directly and the list
        // has four entries instead of five.
        pcb?.let { stats.add(TeamStatsItem.PCB(it)) }
        stats.add(
            TeamStatsItem.TeamStatSection(
                R.string.match_centre_stats_section_defence,
                mapTeamDefenceStats(homeTeamStats, awayTeamStats)
            )
        )
        stats.add(
            TeamStatsItem.TeamStatSection(
                R.string.match_centre_stats_section_distribution,
                mapTeamDistributionStats(homeTeamStats, awayTeamStats)
            )
        )
        stats.add(
            TeamStatsItem.TeamStatSection(
                R.string.match_centre_stats_section_discipline,
                mapTeamDisciplineStats(homeTeamStats, awayTeamStats)
            )
        )
        // The mutable list built here is returned typed as List, so callers see it read-only
        // through that type.
        return stats
    }

    /**
     * Builds eleven attack rows, each with the home value first and the away value second. The
     * total-shots row reads shotsOnGoal, and the free-kicks row reads freeKicksWon.
     */
    private fun mapTeamAttackStats(homeTeamStats: MatchTeamStats, awayTeamStats: MatchTeamStats): List<StatComparisonItem> {
        val stats: MutableList<StatComparisonItem> = mutableListOf()
        // Each row pairs a label resource with the home and away values; for example, 12 home and
        // 7 away give a row of 12 versus 7.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_total_shots,
                homeTeamStats.shotsOnGoal.orZero(),
                awayTeamStats.shotsOnGoal.orZero()
            )
        )
        // On-target and off-target counts come from their own fields and are not derived from the
        // total-shots row.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_shots_on_target,
                homeTeamStats.shotsOnTarget.orZero(),
                awayTeamStats.shotsOnTarget.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_shots_off_target,
                homeTeamStats.shotsOffTarget.orZero(),
                awayTeamStats.shotsOffTarget.orZero()
            )
        )
        // The inside-box and outside-box rows read the attempts fields, which are separate from
        // the foot and header shot fields below.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_shots_inside_box,
                homeTeamStats.attemptsInsideBox.orZero(),
                awayTeamStats.attemptsInsideBox.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_shots_outside_box,
                homeTeamStats.attemptsOutsideBox.orZero(),
                awayTeamStats.attemptsOutsideBox.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_left_footed_shots,
                homeTeamStats.leftFootShots.orZero(),
                awayTeamStats.leftFootShots.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_right_footed_shots,
                homeTeamStats.rightFootShots.orZero(),
                awayTeamStats.rightFootShots.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_headed_shots,
                homeTeamStats.headerShots.orZero(),
                awayTeamStats.headerShots.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_corners,
                homeTeamStats.cornersTaken.orZero(),
                awayTeamStats.cornersTaken.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_penalties_won,
                homeTeamStats.penaltiesWon.orZero(),
                awayTeamStats.penaltiesWon.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_free_kicks,
                homeTeamStats.freeKicksWon.orZero(),
                awayTeamStats.freeKicksWon.orZero()
            )
        )
        return stats
    }

    /**
     * Builds seven defence rows. The tackles and tacklesWon fields feed the first two rows, and
     * the third row is derived from those same two fields.
     */
    private fun mapTeamDefenceStats(homeTeamStats: MatchTeamStats, awayTeamStats: MatchTeamStats): List<StatComparisonItem> {
        val stats: MutableList<StatComparisonItem> = mutableListOf()
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_total_tackles,
                homeTeamStats.tackles.orZero(),
                awayTeamStats.tackles.orZero()
            )
        )
        // Successful tackles are fed by tacklesWon, which is also subtracted in the next row.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_successful_tackles,
                homeTeamStats.tacklesWon.orZero(),
                awayTeamStats.tacklesWon.orZero()
            )
        )
        // Unsuccessful tackles are the total minus the number won, after null-to-zero; a side with
        // 15 tackles and 9 won shows 6.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_unsuccessful_tackles,
                homeTeamStats.tackles.orZero() - homeTeamStats.tacklesWon.orZero(),
                awayTeamStats.tackles.orZero() - awayTeamStats.tacklesWon.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_interceptions,
                homeTeamStats.interceptions.orZero(),
                awayTeamStats.interceptions.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_clearances,
                homeTeamStats.clearances.orZero(),
                awayTeamStats.clearances.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_duels_won,
                homeTeamStats.duelsWon.orZero(),
                awayTeamStats.duelsWon.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_duels_lost,
                homeTeamStats.duelsLost.orZero(),
                awayTeamStats.duelsLost.orZero()
            )
        )
        return stats
    }

    /**
     * Builds nine distribution rows. Possession leads and is the only row in this file that passes
     * the fourth StatComparisonItem argument, set to true.
     */
    private fun mapTeamDistributionStats(homeTeamStats: MatchTeamStats, awayTeamStats: MatchTeamStats): List<StatComparisonItem> {
        val stats: MutableList<StatComparisonItem> = mutableListOf()
        // Whichever orZero overload matches the field's type applies, so an absent Float gives 0F
        // and an absent Int gives 0.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_possession,
                homeTeamStats.possession.orZero(),
                awayTeamStats.possession.orZero(),
                true
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_touches,
                homeTeamStats.touches.orZero(),
                awayTeamStats.touches.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_long_passes,
                homeTeamStats.longBalls.orZero(),
                awayTeamStats.longBalls.orZero()
            )
        )
        // Total passes feeds both this row and the derived unsuccessful row below, so both change
        // together if this source field changes.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_total_passes,
                homeTeamStats.passes.orZero(),
                awayTeamStats.passes.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_successful_passes,
                homeTeamStats.accuratePasses.orZero(),
                awayTeamStats.accuratePasses.orZero()
            )
        )
        // Unsuccessful passes are total passes minus accurate passes; for example, 420 passes with
        // 350 accurate gives 70 for that side.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_unsuccessful_passes,
                homeTeamStats.passes.orZero() - homeTeamStats.accuratePasses.orZero(),
                awayTeamStats.passes.orZero() - awayTeamStats.accuratePasses.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_offsides,
                homeTeamStats.offsides.orZero(),
                awayTeamStats.offsides.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_crosses,
                homeTeamStats.crosses.orZero(),
                awayTeamStats.crosses.orZero()
            )
        )
        // Only successful final-third passes are shown; no total or unsuccessful counterpart is
        // built for them.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_passes_final_third,
                homeTeamStats.finalThirdPassesSuccessful.orZero(),
                awayTeamStats.finalThirdPassesSuccessful.orZero()
            )
        )
        return stats
    }

    /**
     * Builds three discipline rows; the fouls-conceded row reads freeKicksConceded.
     */
    private fun mapTeamDisciplineStats(homeTeamStats: MatchTeamStats, awayTeamStats: MatchTeamStats): List<StatComparisonItem> {
        val stats: MutableList<StatComparisonItem> = mutableListOf()
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_fouls_conceded,
                homeTeamStats.freeKicksConceded.orZero(),
                awayTeamStats.freeKicksConceded.orZero()
            )
        )
        // Yellow and red counts come from the team-level card fields, each defaulting to 0 when
        // absent.
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_yellow_cards,
                homeTeamStats.teamYellowCards.orZero(),
                awayTeamStats.teamYellowCards.orZero()
            )
        )
        stats.add(
            StatComparisonItem(
                R.string.match_centre_stats_red_cards,
                homeTeamStats.teamRedCards.orZero(),
                awayTeamStats.teamRedCards.orZero()
            )
        )
        return stats
    }

    /**
     * Because these are declared inside the object, they are member extensions, usable only where
     * TeamStatsMapper is the dispatch receiver, such as in this object's own methods.
     */
    internal fun Int?.orZero() = this ?: 0
    internal fun Float?.orZero() = this ?: 0F
}
