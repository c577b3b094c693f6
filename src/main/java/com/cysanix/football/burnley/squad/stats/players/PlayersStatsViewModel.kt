/*
 * Builds the squad stats screen as a list of headings, top-player rankings for five stats and up
 * to two content blocks, exposed through a state flow of loading, success or error resources. A
 * load starts on construction and again on each refresh, and each load cancels the previous job.
 * Players and content blocks are fetched at the same time on the default dispatcher and then
 * assembled into one list. Loading and error states carry the last list shown. Tracking is
 * separate: endTracking sends an event only after startTracking has set one.
 */
package com.cysanix.football.burnley.squad.stats.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.PlayerRankingStatItem
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.TeamPlayer
import com.cysanix.football.core.domain.models.default
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.tracker2.ICTracker

import java.time.Duration

import javax.inject.Inject
import javax.inject.Named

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

class PlayersStatsViewModel @Inject constructor(
    @Named("bridgeClientId")
    private val bridgeClientId: String,
    private val dispatchers: CoroutineDispatchers,
    private val footballDataSource: FootballDataSource,
    private val getRemoteConfigTeamsUseCase: GetRemoteConfigTeamsUseCase,
    private val loadPcbsByCategoriesUseCase: LoadPcbsByCategoriesUseCase
) : ViewModel() {

    data class ViewState(
        val items: Resource<List<StatsScreenItem>>? = null
    )

    /**
     * Null until startTracking runs, and endTracking sends nothing while it is null.
     */
    private var trackingData: PlayerStatsScreenTrackingEvent? = null

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Kept so a new load can cancel the running one; without this, an older load could finish
     * later and overwrite the newer state.
     */
    private var loadDataJob: Job? = null

    init {
        // The flag is negated before it reaches debounceLoadingResource, so this first load passes
        // true there and refresh passes false.
        loadData(false)
    }

    fun refresh() {
        loadData(isManualRefresh = true)
    }

    fun startTracking() {
        // Replaces any earlier event, so the next endTracking sends the event built from this
        // call.
        trackingData = PlayerStatsScreenTrackingEvent(
            duration = Duration.ZERO
        )
    }

    fun endTracking() {
        trackingData?.withDurationCalculated()?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it)
        }
    }

    private fun loadData(isManualRefresh: Boolean) {
        // Read before the old job is cancelled, so loading and error resources keep the list
        // already on screen; on the first load this is null.
        val currentItems = _viewState.value.items?.data
        loadDataJob?.cancel()
        loadDataJob = flow { emit(Resource.success(withContext(dispatchers.default) {
            // Both requests start before either is awaited, so they run at the same time; a
            // failure in loadPlayers leaves withContext and reaches catch below.
            val pcbsRequest = async { loadPCBs() }
            val playersRequest = async { loadPlayers() }

            val players = playersRequest.await()
            // Awaiting the same deferred twice returns the same pair and does not load the blocks
            // again.
            val pcb1 = pcbsRequest.await().first
            val pcb2 = pcbsRequest.await().second

            buildItemsList(players, pcb1, pcb2)
        })) }
            .onStart { emit(Resource.loading(currentItems)) }
            .catch { emit(Resource.error(currentItems, it)) }
            .debounceLoadingResource(isManualRefresh.not())
            .onEach { value -> _viewState.update { it.copy(items = value) } }
            .launchIn(viewModelScope)
    }

    private suspend fun loadPlayers(): List<TeamPlayer> {
        val burnleyId = "t90"
        // first throws when no configured team has this id, and catch in loadData turns that into
        // an error resource.
        val team = getRemoteConfigTeamsUseCase().first { it.id == burnleyId }
        return footballDataSource.loadTeamPlayers(burnleyId, team.tableCompId)
    }

    // Falls back to no content blocks when loading them fails
    private suspend fun loadPCBs(): Pair<ContentBlock?, ContentBlock?> {
        return try {
            val pcbs = loadPcbsByCategoriesUseCase(
                clientId = bridgeClientId,
                pcbCategoryNames = listOf(
                    BridgeData.SQUAD_STATS_PCB_CATEGORY_1,
                    BridgeData.SQUAD_STATS_PCB_CATEGORY_2
                )
            )
            Pair(
                pcbs[BridgeData.SQUAD_STATS_PCB_CATEGORY_1],
                pcbs[BridgeData.SQUAD_STATS_PCB_CATEGORY_2]
            )
        } catch (e: Throwable) {
            // With both blocks null, buildItemsList leaves out both content block rows, and the
            // stats still load.
            Pair(null, null)
        }
    }

    private fun buildItemsList(
        players: List<TeamPlayer>,
        pcb1: ContentBlock?,
        pcb2: ContentBlock?,
    ): List<StatsScreenItem> = buildList {
        // Block one comes after assists and block two comes last. With no players, each ranking
        // holds an empty list.
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_goals))
        add(StatsScreenItem.PlayerRanking(players.getRankingsForStat { it.stats?.goals }))
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_assists))
        add(StatsScreenItem.PlayerRanking(players.getRankingsForStat { it.stats?.goalAssists }))
        pcb1?.let { add(StatsScreenItem.PCB(pcb1)) }
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_accurate_passes))
        add(StatsScreenItem.PlayerRanking(players.getRankingsForStat { it.stats?.passesSuccessful }))
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_chances_created))
        add(StatsScreenItem.PlayerRanking(players.getRankingsForStat { it.stats?.attemptedAssists }))
        add(StatsScreenItem.Heading(R.string.squad_stats_heading_successful_tackles))
        add(StatsScreenItem.PlayerRanking(players.getRankingsForStat { it.stats?.tacklesWon }))
        pcb2?.let { add(StatsScreenItem.PCB(pcb2)) }
    }

    /**
     * Sorts by the stat from high to low, with null values after all others, and breaks ties by
     * lower shirt number first. For example, goals 5, 3 (shirt 7), 3 (shirt 2), 1 and 0 give 5, 3
     * (shirt 2), 3 (shirt 7) and 1. Uses the known name when present, or else first and last names
     * trimmed, so a missing first name gives just the last name. A null value is shown as "0".
     */
    private fun <R : Comparable<R>> List<TeamPlayer>.getRankingsForStat(getStatValue: (TeamPlayer) -> R?) =
        PlayerRankingStatItem(
            players = sortedWith(
                compareByDescending(getStatValue)
                    .thenBy { it.shirtNumber }
            )
                .take(RANKING_PLAYERS_COUNT)
                .map {
                    PlayerRankingStatItem.Player(
                        name = it.known ?: "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim(),
                        imageUrl = it.playerImageUrls.default(),
                        value = (getStatValue(it) ?: 0).toString()
                    )
                }
        )

    private companion object {
        // Number of players kept in each ranking.
        const val RANKING_PLAYERS_COUNT = 4
    }

}
