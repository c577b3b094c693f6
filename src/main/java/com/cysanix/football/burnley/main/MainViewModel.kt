/*
 * Keeps the main screen's state for the live audio mini player and turns playback requests and
 * deep links into navigation events. The polled live-stream list is merged with the global audio
 * playback state into ViewState. Outgoing events go through the shared Navigator, and its flow is
 * filtered back to main-screen events for the activity. Playing media first resolves a session off
 * the main thread, and the result picks either an error event or a play event. The screen starts
 * and stops stream polling through the resume and pause methods.
 */
package com.cysanix.football.burnley.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.mappers.LiveItemMapper
import com.cysanix.football.burnley.navigation.EntitlementErrorEvent
import com.cysanix.football.burnley.navigation.ExclusiveContentEvent
import com.cysanix.football.burnley.navigation.GenericContentErrorEvent
import com.cysanix.football.burnley.navigation.MainActivityNavigationEvent
import com.cysanix.football.burnley.navigation.MainNavigationEvent
import com.cysanix.football.burnley.navigation.NavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PauseStreamAudioEvent
import com.cysanix.football.burnley.navigation.PlayStreamMediaEvent
import com.cysanix.football.burnley.navigation.ResumeStreamAudioEvent
import com.cysanix.football.burnley.navigation.StopStreamAudioEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.push.DeepLinkHelper
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.video.streamamg.core.domain.usecase.GetKSessionUseCase
import com.cysanix.video.streamamg.core.domain.usecase.KSessionResult
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackState
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackStateHolder
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
    private val navigator: Navigator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getKSessionUseCase: GetKSessionUseCase,
    private val streamPlayLiveContentHelper: StreamPlayLiveContentHelper
) : ViewModel() {
    companion object {
        /**
         * Passed to startPolling each time polling resumes.
         */
        const val LIVE_STREAM_POLLING_SECONDS = 30
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Events of any other type sent through the navigator are left out of this flow.
     */
    val navigationEventFlow: Flow<MainNavigationEvent> = navigator.navigationEventFlow
        .filterIsInstance<MainNavigationEvent>()

    init {
        observeLiveStreams()
    }

    private fun observeLiveStreams() {
        // combine emits again whenever either source changes, once both have emitted, so the view
        // state follows both new stream lists and playback changes.
        combine(
            streamPlayLiveContentHelper.liveStreamState,
            StreamAudioPlaybackStateHolder.playbackState
        ) { liveStreamState, playbackState ->
            val playingEntryId = (playbackState as? StreamAudioPlaybackState.Playing)?.entryId

            // Each stream maps to a list of items, which flatten joins into one list. A stream is
            // passed true when any of its media matches the playing entry, e.g. media "a" and "b"
            // with "b" playing.
            val liveItems = liveStreamState.liveStreams.map { liveStream ->
                LiveItemMapper.map(liveStream, liveStream.media.any { it.entryId == playingEntryId })
            }.flatten()

            val activeLiveItem = liveItems.find { it.isAudioPlaying }
            // While paused, the item with the paused entry id is still found, so it can stay
            // shown; a playing item takes priority over it.
            val pausedLiveItem = (playbackState as? StreamAudioPlaybackState.Paused)?.let {
                liveItems.find { liveItem -> liveItem.entryId == it.entryId }
            }

            // A paused item is shown with liveItemPlaying false.
            _viewState.update { it.copy(
                activeLiveItem = activeLiveItem ?: pausedLiveItem,
                liveItemPlaying = activeLiveItem != null
            ) }
        }.launchIn(viewModelScope)
    }

    fun checkKSession(
        entryId: String,
        title: String?,
        description: String?,
        isVideo: Boolean,
        thumbnail: String?
    ) {
        // The session lookup runs on the default dispatcher; the event is then sent on the main
        // dispatcher.
        viewModelScope.launch(coroutineDispatchers.default) {
            val kSession = getKSessionUseCase(entryId)

            // The when covers each result type, so every outcome sends exactly one event.
            val event: MainActivityNavigationEvent = when (kSession) {
                is KSessionResult.Error.AuthRequired -> ExclusiveContentEvent
                is KSessionResult.Error.EntitlementRequired -> EntitlementErrorEvent
                is KSessionResult.Error.Unknown -> GenericContentErrorEvent
                is KSessionResult.ValidKSession -> PlayStreamMediaEvent(
                    entryId,
                    title,
                    description,
                    isVideo,
                    thumbnail,
                    kSession.session
                )
            }

            withContext(coroutineDispatchers.main) {
                navigator.sendNavigationEvent(event)
            }
        }
    }

    fun resumeLiveStreamPolling() {
        streamPlayLiveContentHelper.startPolling(LIVE_STREAM_POLLING_SECONDS)
    }

    fun pauseLiveStreamPolling() {
        streamPlayLiveContentHelper.stopPolling()
    }

    fun onResumeAudio() {
        // Does nothing when no live item is shown.
        viewState.value.activeLiveItem?.let {
            navigator.sendNavigationEvent(ResumeStreamAudioEvent)
            _viewState.update { it.copy(liveItemPlaying = true) }
        }
    }

    fun onPauseAudio() {
        viewState.value.activeLiveItem?.let {
            navigator.sendNavigationEvent(PauseStreamAudioEvent)
            _viewState.update { it.copy(liveItemPlaying = false) }
        }
    }

    /**
     * Clears the state at once without waiting for playback to report; the next combined emission
     * recomputes both fields.
     */
    fun onStopAudioClick() {
        navigator.sendNavigationEvent(StopStreamAudioEvent)
        _viewState.update { it.copy(
            activeLiveItem = null,
            liveItemPlaying = false
        ) }
    }

    fun handleDeepLink(deepLink: DeepLink?, webLink: String?, coldStart: Boolean = false) {
        // A mapped deep link takes precedence. The web link is used only when the deep link maps
        // to null, and a null or blank web link returns before anything is launched.
        val navEvent: NavigationEvent =
            DeepLinkHelper.mapToNavigationEvent(deepLink) ?: if (webLink.isNullOrBlank()) return else WebLinkEvent(webLink, "")
        viewModelScope.launch(coroutineDispatchers.default) {
            // On a cold start the event is sent only after a 2000 ms delay.
            if (coldStart) {
                delay(2000)
            }
            navigator.sendNavigationEvent(navEvent)
        }
    }

    /**
     * activeLiveItem is the item shown in the mini player, while liveItemPlaying tells whether its
     * audio is playing.
     */
    data class ViewState(
        val activeLiveItem: LiveItem? = null,
        val liveItemPlaying: Boolean = false
    )
}
