/*
 * Turns one player's match statistics into an ordered list of titled stat sections for display,
 * with a layout that depends on whether the player is a goalkeeper. mapPlayerStats is the entry
 * point: it picks and orders the section builders and inserts the supplied content block among
 * them when one is given. Each builder pairs a string resource label with a value formatted by
 * getDisplayValue, which shows missing values as "0" and Double values as rounded percentages.
 * Some rows are derived on the spot, as the difference of two counts or as a pass-accuracy ratio.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.PlayerStatsItem
import com.cysanix.football.core.domain.models.MatchTeamPlayer
import com.cysanix.football.core.domain.models.MatchTeamPlayerPosition
import com.cysanix.football.core.domain.models.MatchTeamPlayerStats
import kotlin.math.roundToInt

object PlayerStatsMapper {

    /**
     * With a content block, an outfield player gets general, attack, content block, defence,
     * distribution and discipline: six sections. A goalkeeper gets general, goalkeeping, content
     * block, distribution and discipline: five. Without pcb, each list is one shorter.
     */
    fun mapPlayerStats(
        player: MatchTeamPlayer?,
        pcb: ContentBlock?
    ): List<PlayerStatsItem> {
        // A missing player or missing stats yields no sections at all, so pcb is not shown either.
        if (player == null) return emptyList()
        val stats = player.stats ?: return emptyList()
        // Only GOALKEEPER changes the layout, and every other position value takes the outfield
        // path.
        val isGoalkeeper = player.position == MatchTeamPlayerPosition.GOALKEEPER
        val statItems = mutableListOf<PlayerStatsItem>()
        // The general section comes first for every player who has stats.
        statItems.add(
            mapGeneral(stats)
        )
        if (isGoalkeeper) {
            statItems.add(
                mapGoalKeepingStats(stats)
            )
        } else {
            statItems.add(
                mapPlayerAttackStats(stats)
            )
        }
        // The content block must sit between the first position-specific section and the rest,
        // which is why the goalkeeper test is split into two ifs around it.
        if (pcb != null) {
            statItems.add(
                PlayerStatsItem.PCB(pcb)
            )
        }
        // Goalkeepers get a single distribution section in place of the outfield defence and
        // distribution pair.
        if (isGoalkeeper) {
            statItems.add(
                mapGoalkeepingDistributions(stats)
            )
        } else {
            statItems.add(
                mapPlayerDefenceStats(stats)
            )
            statItems.add(
                mapPlayerDistributionStats(stats)
            )
        }
        // Discipline always closes the list, whatever the position.
        statItems.add(
            mapPlayerDisciplineStats(stats)
        )
        return statItems
    }

    /**
     * Minutes played is the only general row, and a null value shows as "0".
     */
    private fun mapGeneral(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_general,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_minutes_played,
                    getDisplayValue(playerStats.minutesPlayed)
                )
            )
        )

    /**
     * Each goalkeeping row maps one field with no derivation, so all four rows always appear and
     * show "0" where data is missing.
     */
    private fun mapGoalKeepingStats(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_goalkeeping,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_saves,
                    getDisplayValue(playerStats.saves)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_catches,
                    getDisplayValue(playerStats.keeperDivingSaves)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_punches,
                    getDisplayValue(playerStats.goalkeeperPunches)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_penalties_saved,
                    getDisplayValue(playerStats.penaltyGoalkeeperSaves)
                )
            )
        )

    /**
     * This section shares its title with the outfield distribution section but adds throws and
     * goal kicks and has no accuracy percentage. Unsuccessful passes are passes minus accurate
     * passes, computed only when both are present: 30 and 24 give 6. If either is null, the result
     * is null and shows as "0".
     */
    private fun mapGoalkeepingDistributions(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_distribution,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_passes,
                    getDisplayValue(playerStats.passes)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_successful_passes,
                    getDisplayValue(playerStats.accuratePasses)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_unsuccessful_passes,
                    getDisplayValue(
                        playerStats.accuratePasses?.let { accuratePasses ->
                            playerStats.passes?.let { passes -> passes - accuratePasses }
                        }
                    )
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_long_passes,
                    getDisplayValue(playerStats.longBalls)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_throws,
                    getDisplayValue(playerStats.goalkeeperThrows)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_accurate_throws,
                    getDisplayValue(playerStats.accurateThrows)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_goal_kicks,
                    getDisplayValue(playerStats.goalKicks)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_accurate_goal_kicks,
                    getDisplayValue(playerStats.accurateGoalKicks)
                )
            )
        )

    /**
     * Attack rows are read field by field with no derivation. A missing field shows as "0" rather
     * than hiding its row, so the section always has seven rows.
     */
    private fun mapPlayerAttackStats(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_attack,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_goals,
                    getDisplayValue(playerStats.goals)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_assists,
                    getDisplayValue(playerStats.goalAssists)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_total_shots,
                    getDisplayValue(playerStats.shotsOnGoal)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_shots_on_target,
                    getDisplayValue(playerStats.shotsOnTarget)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_shots_off_target,
                    getDisplayValue(playerStats.shotsOffTarget)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_shots_in_the_box,
                    getDisplayValue(playerStats.attemptsInsideBox)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_shots_outside_the_box,
                    getDisplayValue(playerStats.attemptsOutsideBox)
                )
            )
        )

    /**
     * Unsuccessful tackles are tackles minus tacklesWon, computed only when both are present: 10
     * tackles with 7 won gives 3. If either side is missing, the result is null and shows as "0".
     * The section always has six rows.
     */
    private fun mapPlayerDefenceStats(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_defence,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_total_tackles,
                    getDisplayValue(playerStats.tackles)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_successful_tackles,
                    getDisplayValue(playerStats.tacklesWon)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_unsuccessful_tackles,
                    getDisplayValue(
                        playerStats.tacklesWon?.let { tacklesWon ->
                            playerStats.tackles?.let { tackles -> tackles - tacklesWon }
                        }
                    )
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_interceptions,
                    getDisplayValue(playerStats.interceptions)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_clearances,
                    getDisplayValue(playerStats.clearances)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_blocks,
                    getDisplayValue(playerStats.shotsBlocked)
                )
            )
        )

    /**
     * The outfield distribution section repeats the unsuccessful-passes subtraction used for
     * goalkeepers. It adds pass accuracy as a Double, which is what makes getDisplayValue render
     * it as a rounded percentage with a "%" suffix.
     */
    private fun mapPlayerDistributionStats(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_distribution,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_total_passes,
                    getDisplayValue(playerStats.passes)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_successful_passes,
                    getDisplayValue(playerStats.accuratePasses)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_unsuccessful_passes,
                    getDisplayValue(
                        playerStats.accuratePasses?.let { accuratePasses ->
                            playerStats.passes?.let { passes -> passes - accuratePasses }
                        }
                    )
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_pass_accuracy,
                    getDisplayValue(
                        ((playerStats.accuratePasses?.toDouble() ?: 0.0) / (playerStats.passes?.toDouble() ?: 0.0) * 100).let {
                            // Missing counts become 0.0, so with no passes recorded the division
                            // is 0.0/0.0, which is NaN. roundToInt throws on NaN, so NaN is
                            // replaced by 0.0 and shows as "0%". With 24 of 30 passes accurate,
                            // the value is about 80.0 and shows as "80%".
                            if (it.isNaN()) 0.0 else it
                        }
                    )
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_crosses,
                    getDisplayValue(playerStats.crosses)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_through_balls,
                    getDisplayValue(playerStats.throughBalls)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_long_passes,
                    getDisplayValue(playerStats.longBalls)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_passes_final_third,
                    getDisplayValue(playerStats.finalThirdPassesSuccessful)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_touches_in_penalty_area,
                    getDisplayValue(playerStats.touchesInsideOpponentBox)
                )
            )
        )

    /**
     * The four discipline rows are plain counts read directly from the stats, and this section
     * closes every list for every position.
     */
    private fun mapPlayerDisciplineStats(playerStats: MatchTeamPlayerStats) =
        PlayerStatsItem.PlayerStatSection(
            sectionTitle = R.string.match_centre_player_stats_section_discipline,
            playerStats = listOf(
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_fouls_won,
                    getDisplayValue(playerStats.numberOfFouls)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_fouls_conceded,
                    getDisplayValue(playerStats.foulsCommitted)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_yellow_cards,
                    getDisplayValue(playerStats.yellowCards)
                ),
                SimpleStatItem(
                    R.string.match_centre_player_stats_stat_red_cards,
                    getDisplayValue(playerStats.redCard)
                )
            )
        )

    // Doubles are percentages; missing values show as zero
    internal fun getDisplayValue(value: Number?) =
        when (value) {
            is Double -> "${value.roundToInt()}%"
            // A null value gives a bare "0" with no percent sign. Any non-Double Number, such as
            // an Int 7, falls to the template below and prints as "7". Only a Double, such as
            // 79.6, is rounded and shown as "80%".
            null -> "0"
            else -> "$value"
        }
}
