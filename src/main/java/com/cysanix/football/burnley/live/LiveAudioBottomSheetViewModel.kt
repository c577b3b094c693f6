/*
 * Builds the state of a live audio bottom sheet and relays its button clicks as navigation events.
 * observeLiveStream picks the stream with the given entryId from each emission of the
 * playback-state use case. For a stream with an opta id it loads the match and a broadcaster name
 * into a match card, then publishes both through viewState as a Resource. Loading and error states
 * still carry the last shown data. Screen time is sent as a tracking event only if startTracking
 * ran before endTracking.
 */
package com.cysanix.football.burnley.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.mappers.MatchCardItemMapper
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PauseStreamAudioEvent
import com.cysanix.football.burnley.navigation.ResumeStreamAudioEvent
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.core.domain.models.Match
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class LiveAudioBottomSheetViewModel @Inject constructor(
    private val navigator: Navigator,
    private val footballDataSource: FootballDataSource,
    private val broadcastersDataSource: BroadcastersDataSource,
    private val getPulseIdsFromOptaTeamIdUseCase: GetPulseIdsFromOptaTeamIdUseCase,
    private val getLiveStreamsWithPlaybackStateUseCase: GetLiveStreamsWithPlaybackStateUseCase
) : ViewModel() {
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope; earlier collections keep running and
     * write to the same state.
     */
    fun observeLiveStream(entryId: String) {
        val liveStreamPayloads = getLiveStreamsWithPlaybackStateUseCase()
            .map { liveStreams ->
                val stream = liveStreams.find { it.entryId == entryId }
                // The match is reloaded on every emission; a missing stream or opta id leaves the
                // card null.
                val matchInfo = stream?.optaId?.let { opta ->
                    getMatchInfo(opta)
                }
                DataPayload(
                    liveItem = stream,
                    matchCardItem = matchInfo
                )
            }
        // Current state is kept as data while loading or after an error
        val previousData = DataPayload(
            liveItem = viewState.value.liveItem?.data,
            matchCardItem = viewState.value.matchCardItem
        )
        // onStart emits loading before the first upstream value. catch handles only upstream
        // failures, emits one error and then ends the collection, so no later stream updates
        // arrive.
        liveStreamPayloads
            .map { Resource.success(it) }
            .onStart { emit(Resource.loading(previousData)) }
            .catch { emit(Resource.error(previousData, it)) }
            .onEach { res ->
                _viewState.update {
                    // matchCardItem comes straight from res.data, so during loading or error the
                    // previous card stays visible.
                    it.copy(
                        liveItem = res.transformData { it?.liveItem },
                        matchCardItem = res.data?.matchCardItem
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun onMatchCentreClick(matchId: String) {
        navigator.sendNavigationEvent(MatchCentreNavigationEvent(matchId))
    }

    fun onPauseAudioClick() {
        navigator.sendNavigationEvent(PauseStreamAudioEvent)
    }

    fun onPlayAudioClick() {
        // Resume is sent only once a live item has loaded, not while its data is still null.
        viewState.value.liveItem?.data?.let {
            navigator.sendNavigationEvent(ResumeStreamAudioEvent)
        }
    }

    /**
     * Stays null until startTracking, so an endTracking call made before it sends nothing;
     * endTracking does not reset it.
     */
    internal var trackingData: LiveAudioBottomSheetScreenTrackingEvent? = null

    fun startTracking() {
        trackingData = LiveAudioBottomSheetScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated()
            )
        }
    }

    /**
     * Any failure loading or mapping the match yields null, so the stream flow keeps going without
     * a card.
     */
    internal suspend fun getMatchInfo(matchId: Int): MatchCardItem? {
        try {
            val match = footballDataSource.loadMatch(matchId.toLong(), false)
            // Broadcaster failures already come back as null, and the mapper then gets a null name
            // from the lambda.
            val broadcaster = loadBroadcaster(match)

            return MatchCardItemMapper.map(
                match,
                emptyMap(),
                emptyList(),
                emptyMap(),
                false,
                { broadcaster?.name }
            )
        } catch (error: Throwable) {
            return null
        }
    }

    internal suspend fun loadBroadcaster(match: Match): Broadcaster? {
        return try {
            // Falls back to the away team when the home team has no Pulse ids
            val teamIds = getPulseIdsFromOptaTeamIdUseCase(match.homeTeam.id)
                ?: getPulseIdsFromOptaTeamIdUseCase(match.awayTeam.id)
            if (teamIds != null) {
                // A match without a date is looked up with today's date.
                val date = match.date?.toLocalDate() ?: LocalDate.now()
                // An empty broadcaster list makes first() throw, and the catch below turns that
                // into null.
                return broadcastersDataSource.getBroadcastersForFixture(
                    match.matchId,
                    teamIds.teamId,
                    teamIds.compId,
                    date
                ).first()
            }
            return null
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * Carries one emission's stream and card before it is wrapped in a Resource.
     */
    private class DataPayload(
        val liveItem: LiveItem?,
        val matchCardItem: MatchCardItem?
    )

    /**
     * liveItem keeps the loading, success or error status, while matchCardItem is plain because it
     * only follows the data.
     */
    data class ViewState(
        val liveItem: Resource<LiveItem>? = null,
        val matchCardItem: MatchCardItem? = null
    )
}
