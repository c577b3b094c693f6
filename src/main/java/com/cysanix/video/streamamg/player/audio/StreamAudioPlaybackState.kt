/*
 * Audio playback status: nothing loaded, or playing or paused along with the entry id it concerns.
 */
package com.cysanix.video.streamamg.player.audio

sealed interface StreamAudioPlaybackState {
    object None : StreamAudioPlaybackState
    data class Playing(val entryId: String) : StreamAudioPlaybackState
    data class Paused(val entryId: String) : StreamAudioPlaybackState
}
