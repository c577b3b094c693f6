/*
 * Process-wide holder that exposes the current audio playback state as a read-only StateFlow,
 * starting at None and changed only through update.
 */
package com.cysanix.video.streamamg.player.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object StreamAudioPlaybackStateHolder {

    private val _playbackState = MutableStateFlow<StreamAudioPlaybackState>(StreamAudioPlaybackState.None)
    val playbackState = _playbackState.asStateFlow()

    internal fun update(newState: StreamAudioPlaybackState) {
        _playbackState.value = newState
    }
}
