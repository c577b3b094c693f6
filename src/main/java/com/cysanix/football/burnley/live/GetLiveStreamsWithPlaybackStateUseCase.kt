/*
 * Merges the live stream list with the global audio playback state into one flow of live items,
 * flagging the stream that is playing.
 */
package com.cysanix.football.burnley.live

import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.mappers.LiveItemMapper
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackState
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackStateHolder
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetLiveStreamsWithPlaybackStateUseCase @Inject constructor(
    private val streamPlayLiveContentHelper: StreamPlayLiveContentHelper,
) {
    /**
     * combine emits only after both sources have produced a value, and then on every later change
     * from either one.
     */
    operator fun invoke(): Flow<List<LiveItem>> {
        return streamPlayLiveContentHelper.liveStreamState
            .combine(StreamAudioPlaybackStateHolder.playbackState) { state, playbackState ->
                val playingEntryId = (playbackState as? StreamAudioPlaybackState.Playing)?.entryId

                // A stream counts as playing if any of its media entries has the playing entry id.
                // Each mapped stream gives a list, so flatten joins them into one list.
                state.liveStreams.map {
                    val isPlaying = it.media.any { it.entryId == playingEntryId }
                    LiveItemMapper.map(it, isPlaying)
                }.flatten()
            }
    }
}
