/*
 * Builds the statistics screen for a fixed team id by loading seasonal team stats, league table
 * results and two optional content blocks in parallel, then flattening them into headings, stat
 * rows, dividers and content blocks. The result is published through viewState as a Resource that
 * goes from loading to success or error. The loading and error states keep the items from the
 * previous emission. Each load cancels the one before it, so only one runs at a time. Tracking is
 * separate: endTracking sends an event only after startTracking has set trackingData.
 */
package com.cysanix.football.burnley.squad.stats.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.addSimpleStat
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.SeasonalTeamStats
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class TeamStatsViewModel @Inject constructor(
    @Named("bridgeClientId") private val bridgeClientId: String,
    private val dispatchers: CoroutineDispatchers,
    internal val footballDataSource: FootballDataSource,
    private val getRemoteConfigTeamsUseCase: GetRemoteConfigTeamsUseCase,
    private val loadPcbsByCategoriesUseCase: LoadPcbsByCategoriesUseCase
) : ViewModel() {
    /**
     * Stays null until startTracking runs, so calling endTracking before that sends nothing.
     */
    internal var trackingData: TeamStatsScreenTrackingEvent? = null

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Holds the running collection so the next loadData call can cancel it first; without this, an
     * older load finishing late could overwrite newer items.
     */
    private var loadDataJob: Job? = null

    init {
        loadData(false)
    }

    /**
     * Called with false from init and true from refresh; the flag reaches debounceLoadingResource
     * negated, so the first load and a refresh pass it opposite values.
     */
    private fun loadData(isRefresh: Boolean) {
        // Captured before the old job is cancelled, so the loading and error states reuse the last
        // items shown; on the very first load this is null and they carry null data.
        val items = _viewState.value.items

        loadDataJob?.cancel()
        loadDataJob = flow {
            val itemsList = withContext(dispatchers.default) {
                // Both tasks start before either is awaited, so the content-block request and the
                // stats requests run at the same time.
                val loadPCBsTask = async { loadPCBs() }
                val loadStatsTask = async { loadStats() }

                // An exception from loadStats surfaces here and skips emit, so the flow's catch
                // turns it into an error Resource; loadPCBs handles its own failures and does not
                // reach this path.
                val (stats, standingsStats) = loadStatsTask.await()
                val (firstPcb, secondPcb) = loadPCBsTask.await()

                buildItemsList(
                    stats,
                    standingsStats,
                    firstPcb,
                    secondPcb
                )
            }
            emit(Resource.success(itemsList))
        }.onStart {
            // Runs before the block above starts, so observers see loading immediately, holding
            // the previous data where there was any.
            emit(
                Resource.loading(items?.data)
            )
        }.catch { e ->
            emit(
                Resource.error(items?.data, e)
            )
        }.debounceLoadingResource(
            !isRefresh
        ).onEach { items ->
            _viewState.update {
                // Replaces only items, so any other ViewState fields set elsewhere are kept.
                it.copy(
                    items = items
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the stats and the standings concurrently on the default dispatcher. If remote config
     * lists no team with this id, first throws NoSuchElementException, which loadData reports as
     * an error.
     */
    internal suspend fun loadStats(): Pair<SeasonalTeamStats, StandingsStats> {
        return withContext(dispatchers.default) {
            val teamId = "t90"
            val team = getRemoteConfigTeamsUseCase().first { it.id == teamId }
            val compId = team.tableCompId

            val statsTask = async {
                footballDataSource.loadSeasonalTeamStats(
                    teamId, compId
                )
            }
            val standingsTask = async {
                // Only the first group of the table is searched; if the team is not found there,
                // all three counts are null and are handed to addSimpleStat as null.
                footballDataSource.loadTable(compId).let { table ->
                    val burnley = table.groups
                        .first().teams.find { it.teamId == teamId }
                    StandingsStats(
                        gamesWon = burnley?.won,
                        gamesLost = burnley?.lost,
                        gamesDrawn = burnley?.drawn
                    )
                }
            }

            // Both results are needed, so a failure in either task fails the whole call.
            statsTask.await() to standingsTask.await()
        }
    }

    /**
     * Any exception from the use case becomes a pair of nulls, so content blocks can never make
     * the screen fail. A category missing from the result map yields null for that slot only.
     */
    internal suspend fun loadPCBs(): Pair<ContentBlock?, ContentBlock?> {
        return runCatching {
            loadPcbsByCategoriesUseCase(
                bridgeClientId,
                listOf(
                    BridgeData.SQUAD_STATS_PCB_CATEGORY_1,
                    BridgeData.SQUAD_STATS_PCB_CATEGORY_2
                )
            ).let { result ->
                Pair(
                    result[BridgeData.SQUAD_STATS_PCB_CATEGORY_1],
                    result[BridgeData.SQUAD_STATS_PCB_CATEGORY_2]
                )
            }
        }.getOrElse {
            Pair(null, null)
        }
    }

    /**
     * Produces a fixed order of general, attack, defence, distribution and discipline sections,
     * with the first content block after attack and the second at the end; the mutable list is
     * copied into a read-only List before returning.
     */
    internal fun buildItemsList(
        stats: SeasonalTeamStats,
        standingsStats: StandingsStats,
        firstPcb: ContentBlock?,
        secondPcb: ContentBlock?
    ) = mutableListOf<StatsScreenItem>().apply {
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_general))
        addSimpleStat(stats.gamesPlayed, R.string.squad_stats_stat_games_played)
        add(StatsScreenItem.Divider)
        addSimpleStat(standingsStats.gamesWon, R.string.squad_stats_stat_won)
        add(StatsScreenItem.Divider)
        addSimpleStat(standingsStats.gamesDrawn, R.string.squad_stats_stat_draw)
        add(StatsScreenItem.Divider)
        addSimpleStat(standingsStats.gamesLost, R.string.squad_stats_stat_lost)

        add(StatsScreenItem.Heading(R.string.squad_stats_heading_attack))
        addSimpleStat(stats.goals, R.string.squad_stats_stat_total_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.penaltyGoals, R.string.squad_stats_stat_penalties)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.setPiecesGoals, R.string.squad_stats_stat_set_piece_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.headedGoals, R.string.squad_stats_stat_headed_goals)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.ownGoalsAccrued, R.string.squad_stats_stat_own_goals)
        add(StatsScreenItem.Divider)
        // When goalConversion is null, no conversion row is added. Otherwise it is rounded to the
        // nearest whole number, with halves going up, so 12.5 shows as "13%" and 12.4 as "12%".
        stats.goalConversion?.let { goalConversion ->
            add(
                StatsScreenItem.SimpleStat(
                    stat = SimpleStatItem(
                        title = R.string.squad_stats_stat_conversion_rate,
                        value = "${goalConversion.roundToInt()}%"
                    )
                )
            )
        }
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.shots, R.string.squad_stats_stat_total_shots)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.onTargetShots, R.string.squad_stats_stat_shots_on_target)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.offTargetShots, R.string.squad_stats_stat_shots_off_target)

        // Added only when the first category produced a block; a null slot adds nothing here.
        firstPcb?.let { add(StatsScreenItem.PCB(it)) }

        add(StatsScreenItem.Heading(R.string.squad_stats_heading_defence))
        // Total equals won plus lost, with a missing lost count treated as 0, but a missing won
        // count makes the total null. For example, 40 won and 25 lost gives 65, 40 won and lost
        // null gives 40, and won null gives null.
        addSimpleStat((stats.tackleWon)?.let { it + (stats.tackleLost ?: 0) }, R.string.squad_stats_stat_total_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.tackleWon, R.string.squad_stats_stat_successful_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.tackleLost, R.string.squad_stats_stat_unsuccessful_tackles)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.tackleSuccess, R.string.squad_stats_stat_tackle_success_rate)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.goalsConceded, R.string.squad_stats_stat_goals_conceded)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.cleanSheets, R.string.squad_stats_stat_clean_sheets)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.interceptions, R.string.squad_stats_stat_interceptions)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.clearances, R.string.squad_stats_stat_clearances)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.blocks, R.string.squad_stats_stat_blocks)

        add(StatsScreenItem.Heading(R.string.squad_stats_heading_distribution))
        addSimpleStat(stats.passes, R.string.squad_stats_stat_total_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.passesSuccessful, R.string.squad_stats_stat_successful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.passesUnsuccessful, R.string.squad_stats_stat_unsuccessful_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.passAccuracy, R.string.squad_stats_stat_pass_accuracy)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.crossingAccuracy, R.string.squad_stats_stat_crossing_accuracy)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.longPassesSuccessful, R.string.squad_stats_stat_successful_long_passes)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.longPassesUnsuccessful, R.string.squad_stats_stat_unsuccessful_long_passes)

        add(StatsScreenItem.Heading(R.string.squad_stats_heading_discipline))
        addSimpleStat(stats.foulsWon, R.string.squad_stats_stat_fouls_won)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.foulsConceded, R.string.squad_stats_stat_fouls_conceded)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.yellowCards, R.string.squad_stats_stat_yellow_cards)
        add(StatsScreenItem.Divider)
        addSimpleStat(stats.redCards, R.string.squad_stats_stat_red_cards)

        // The second block closes the list when present, so a null slot leaves the red cards row
        // as the last item.
        secondPcb?.let { add(StatsScreenItem.PCB(it)) }
    }.toList()

    /**
     * Goes through the same cancel-and-reload path as the first load, differing only in the
     * debounce flag.
     */
    fun refresh() {
        loadData(true)
    }

    fun startTracking() {
        // Replaces any earlier data, so calling it again starts a fresh event with zero duration.
        trackingData = TeamStatsScreenTrackingEvent(duration = Duration.ZERO)
    }

    fun endTracking() {
        // The event is sent once per call; trackingData is not cleared, so calling again without
        // startTracking resends from the same data.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated()
            )
        }
    }

    /**
     * Items is null until the first emission from loadData arrives.
     */
    data class ViewState(
        val items: Resource<List<StatsScreenItem>>? = null
    )
}
