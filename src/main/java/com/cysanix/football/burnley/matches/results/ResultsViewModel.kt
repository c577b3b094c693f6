/*
 * Builds a team's results list by merging finished matches from the football data source with
 * finished bridge events, newest first, and pairing them with two PCB content slots. loadData runs
 * the three loads concurrently and publishes loading, then success or error, through viewState.
 * Each loader catches its own failure and falls back to an empty list, an empty map or null, so a
 * failing source leaves the list shorter rather than failing the whole load. The tracking event is
 * created by startTracking and sent by endTracking.
 */
package com.cysanix.football.burnley.matches.results

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.isOneOf
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource
import com.cysanix.bridge.events.core.domain.entities.EventStatus
import com.cysanix.football.burnley.bridge.mappers.BridgeEventMatchCardItemMapper
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.mappers.MatchCardItemMapper
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigBridgeEventsSeasonIdUseCase
import com.cysanix.football.burnley.matches.entities.MatchesItem
import com.cysanix.football.burnley.matches.mappers.MatchesItemMapper
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.Match
import com.cysanix.network2.android.timberErrorHandler
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class ResultsViewModel @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val footballDataSource: FootballDataSource,
    private val navigator: Navigator,
    private val getPcbsByCategoriesUseCase: LoadPcbsByCategoriesUseCase,
    private val bridgeEventsRepository: BridgeEventsDataSource,
    private val getRemoteConfigBridgeEventsSeasonIdUseCase: GetRemoteConfigBridgeEventsSeasonIdUseCase,
    @Named("bridgeClientId") private val bridgeClientId: String,
    private val broadcastersDataSource: BroadcastersDataSource,
    private val getPulseIdsFromOptaTeamIdUseCase: GetPulseIdsFromOptaTeamIdUseCase
) : ViewModel() {
    /**
     * Stays null until startTracking runs, and endTracking sends nothing while it is null.
     */
    private var trackingData: ResultsContentTrackingEvent? = null

    /**
     * matches is null before the first loadData call. Afterwards it holds the latest loading,
     * success or error resource.
     */
    data class ViewState(val matches: Resource<List<MatchesItem>>? = null)

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Kept so the next loadData call can cancel this collection before it starts a new one.
     */
    private var loadDataJob: Job? = null

    /**
     * Each call cancels the collection of an earlier one and starts its own.
     */
    fun loadData(teamId: String, isRefreshing: Boolean = false) {
        loadDataJob?.cancel()
        // onStart emits loading before any work. catch turns a thrown exception into an error
        // resource. debounceLoadingResource receives !isRefreshing. flowOn moves the upstream onto
        // the io dispatcher. onEach writes each resource into the view state.
        loadDataJob = flow {
            // The loads run as three async children on the default dispatcher. The block finishes
            // only after all three have been awaited.
            val matches = withContext(coroutineDispatchers.default) {
                val matchesDef = async { loadMatches(teamId) }
                val eventsDef = async { loadBridgeEvents(teamId) }
                val pcbsDef = async { loadPcbs(teamId) }

                val matches = matchesDef.await()
                val events = eventsDef.await()
                // Matches and bridge events are joined without removing duplicates. They are
                // ordered by start time, latest first.
                val combined = (matches + events).sortedByDescending { it.startDateTime }

                // pcbs is null when its load failed, and then both content slots are null.
                val pcbs = pcbsDef.await()
                // The first and second result PCB categories fill the two content slots
                val pcbOne = pcbs?.get(BridgeData.resultsPcbs[teamId]?.firstOrNull())
                // Either slot is null when the team has no entry in resultsPcbs, has fewer
                // categories than that slot needs, or the map has no content for that category.
                val pcbTwo = pcbs?.get(BridgeData.resultsPcbs[teamId]?.getOrNull(1))

                MatchesItemMapper.map(combined, pcbOne, pcbTwo)
            }

            emit(Resource.success(matches))
        }
            .onStart { emit(Resource.loading(null)) }
            .catch { e -> emit(Resource.error(null, e)) }
            .debounceLoadingResource(!isRefreshing)
            .flowOn(coroutineDispatchers.io + timberErrorHandler)
            .onEach { resource -> _viewState.update { it.copy(matches = resource) } }
            .launchIn(viewModelScope)
    }

    /**
     * Passes an empty category list when the team has no entry in resultsPcbs. Any failure yields
     * null.
     */
    private suspend fun loadPcbs(teamId: String) = runCatching {
        getPcbsByCategoriesUseCase.invoke(
            bridgeClientId,
            BridgeData.resultsPcbs[teamId] ?: listOf()
        )
    }.getOrNull()

    /**
     * Returns an empty list when the team has no bridge id or when any step fails. At most 100
     * events are requested, sorted by date.
     */
    private suspend fun loadBridgeEvents(teamId: String) = runCatching {
        withContext(coroutineDispatchers.io) {
            with(BridgeData) { teamId.toBridgeTeamId() }?.let { bridgeTeamId ->
                val seasonId = getRemoteConfigBridgeEventsSeasonIdUseCase()
                bridgeEventsRepository.getEvents(
                    teamIds = listOf(bridgeTeamId),
                    seasonId = seasonId,
                    sort = "date",
                    size = 100
                )
                    .filter {
                        // Only postponed, abandoned and full-time events are kept, so live and
                        // upcoming events stay out of the results list.
                        it.status.isOneOf(
                            EventStatus.Postponed,
                            EventStatus.Abandoned,
                            EventStatus.Football.FullTime
                        )
                    }
                    .let { events -> BridgeEventMatchCardItemMapper.map(events) }
            } ?: listOf()
        }
    }.getOrDefault(listOf())

    /**
     * Requests up to 100 matches with the result, abandoned or postponed status, newest date
     * first. A failure yields an empty list.
     */
    private suspend fun loadMatches(teamId: String) = runCatching {
        val matches = footballDataSource.queryMatches(
            summary = true,
            statuses = listOf("result", "abandoned", "postponed"),
            teamIds = listOf(teamId),
            size = 100,
            sort = "-date"
        )

        // Runs after the match query because it needs the match ids and dates.
        val matchBroadcasters = loadBroadcasters(teamId, matches)

        // The other mapper inputs are empty. The broadcaster shown on each card is the first one
        // listed for that match id.
        MatchCardItemMapper.map(
            matches,
            mapOf(),
            listOf(),
            mapOf(),
            getBroadcasterName = { match ->
                matchBroadcasters[match.matchId]?.firstOrNull()?.name
            }
        )
    }.getOrDefault(listOf())

    /**
     * Any exception yields an empty map. That includes missing pulse ids, where requireNotNull
     * throws, and an empty match list, where minBy throws.
     */
    private suspend fun loadBroadcasters(
        teamId: String,
        matches: List<Match>
    ) = runCatching {
        val pulseIds = requireNotNull(getPulseIdsFromOptaTeamIdUseCase(teamId))

        broadcastersDataSource.getBroadcastersForFixtures(
            optaMatchIds = matches.map { it.matchId },
            pulseTeamId = pulseIds.teamId,
            pulseCompId = pulseIds.compId,
            startDate = matches.minBy {
                // The date range runs from the earliest match date to the latest one. A missing
                // date counts as now while comparing, and today is used if the chosen match has no
                // date.
                it.date ?: LocalDateTime.now()
            }.date?.toLocalDate() ?: LocalDate.now(),
            endDate = matches.maxBy {
                it.date ?: LocalDateTime.now()
            }.date?.toLocalDate() ?: LocalDate.now()
        )
    }.getOrDefault(mapOf())

    /**
     * The card id is passed to the match centre as its match id.
     */
    fun navigateToMatch(fixtureItem: MatchCardItem) {
        navigator.sendNavigationEvent(
            MatchCentreNavigationEvent(
                matchId = fixtureItem.id
            )
        )
    }

    fun startTracking(teamId: String) {
        // The duration starts at zero. withDurationCalculated fills it in when tracking ends.
        trackingData = ResultsContentTrackingEvent(teamId, Duration.ZERO)
    }

    fun endTracking() {
        // The event is sent only if startTracking ran earlier.
        trackingData?.withDurationCalculated()?.let { ICTracker.trackingEventBus.sendTrackingEvent(it) }
    }
}
