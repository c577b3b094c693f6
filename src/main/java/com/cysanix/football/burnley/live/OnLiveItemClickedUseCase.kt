/*
 * Turns a tap on a live entry into exactly one navigation event sent to the Navigator: a not-live
 * notice, a stop or resume of the audio already loaded, or a request to play the stream. Both
 * overloads read the global audio state from StreamAudioPlaybackStateHolder at the moment of the
 * tap and compare its entryId with the tapped one. A tap on the entry that is playing stops it,
 * and a tap on the entry that is paused resumes it. The entry-id overload first finds the entry in
 * the helper's current live-stream list.
 */
package com.cysanix.football.burnley.live

import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.navigation.MainActivityNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.navigation.ResumeStreamAudioEvent
import com.cysanix.football.burnley.navigation.StopStreamAudioEvent
import com.cysanix.football.burnley.navigation.StreamNotLiveEvent
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackState
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackStateHolder
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.cysanix.video.streamamg.streamplay.domain.models.StreamMediaType
import javax.inject.Inject

/**
 * Use case for handling live item clicks.
 * Handles both a LiveItem and a stream entry id.
 */
class OnLiveItemClickedUseCase @Inject constructor(
    private val streamPlayLiveContentHelper: StreamPlayLiveContentHelper,
    private val navigator: Navigator,
) {
    /**
     * Handles clicks on a LiveItem.
     */
    operator fun invoke(liveItem: LiveItem) {
        val currentState = StreamAudioPlaybackStateHolder.playbackState.value

        val navigationEvent: MainActivityNavigationEvent = when {
            !liveItem.isLive -> StreamNotLiveEvent
            // The liveness check runs first, so a not-live item never stops or resumes audio. Stop
            // and resume apply only to AUDIO items, so a VIDEO item whose id matches the audio
            // state still gets PlayStreamEvent.
            liveItem.type == LiveItem.Type.AUDIO &&
                currentState is StreamAudioPlaybackState.Paused &&
                currentState.entryId == liveItem.entryId ->
                ResumeStreamAudioEvent
            liveItem.type == LiveItem.Type.AUDIO &&
                currentState is StreamAudioPlaybackState.Playing &&
                currentState.entryId == liveItem.entryId ->
                StopStreamAudioEvent
            else -> PlayStreamEvent(
                liveItem.entryId,
                liveItem.title,
                null,
                liveItem.type == LiveItem.Type.VIDEO,
                null,
            )
        }

        navigator.sendNavigationEvent(navigationEvent)
    }

    /**
     * Handles clicks on a stream entry id.
     * Looks the entry up among the live streams and their media.
     */
    operator fun invoke(entryId: String) {
        // This is the first stream whose media contain the id, and only its name is used, as the
        // title.
        val channelStream = streamPlayLiveContentHelper.liveStreamState.value.liveStreams.firstOrNull { stream ->
            stream.media.any { it.entryId == entryId }
        }
        // This finds the first matching media across all streams in list order, so a duplicated id
        // resolves to its earliest occurrence.
        val mediaContent = streamPlayLiveContentHelper.liveStreamState.value.liveStreams
            .map { it.media }
            .flatten()
            .firstOrNull { it.entryId == entryId }

        // An id that is not in the current live list sends no event, so the tap is ignored.
        if (mediaContent == null) return

        val currentState = StreamAudioPlaybackStateHolder.playbackState.value

        val navigationEvent: MainActivityNavigationEvent = when {
            !mediaContent.isLive -> StreamNotLiveEvent
            // Unlike the LiveItem overload, this has no media-type check, so stop and resume apply
            // whenever the audio state holds this id.
            currentState is StreamAudioPlaybackState.Playing && currentState.entryId == entryId -> StopStreamAudioEvent
            currentState is StreamAudioPlaybackState.Paused && currentState.entryId == entryId -> ResumeStreamAudioEvent
            else -> PlayStreamEvent(
                entryId,
                channelStream?.name,
                null,
                mediaContent.mediaType == StreamMediaType.VIDEO,
                null,
            )
        }

        navigator.sendNavigationEvent(navigationEvent)
    }
}
