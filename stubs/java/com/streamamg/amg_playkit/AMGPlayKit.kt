// Stand-in for AMGPlayKit, the player view of the StreamAMG "amg_playkit" SDK, which no registry
// serves. A plain view that plays nothing: it keeps the media it is given and reports each state
// change (play on load and resume, stop on pause) to the listener the app registers, so that the
// app's own player, audio-service and notification code runs.
package com.streamamg.amg_playkit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGControlConfiguration
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState
import com.streamamg.amg_playkit.models.MediaItem
import java.net.URL

class AMGPlayKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The playback surface; nothing is drawn on it. */
    val playerView = View(context).also { addView(it) }

    val controlsView = AMGPlayKitStandardControl(context).also { addView(it) }

    /** The player that analytics attach to and that loads the media: the view itself here. */
    val player: AMGPlayKit get() = this

    var currentMediaItem: MediaItem? = null
        private set

    var controlConfiguration: AMGControlConfiguration? = null
        private set

    var state: AMGPlayerState = AMGPlayerState.Idle
        private set

    private var listener: AMGPlayKitListener? = null

    fun createPlayer(context: Context) = Unit

    fun addStandardControl(configuration: AMGControlConfiguration) {
        controlConfiguration = configuration
    }

    fun setPlayKitListener(listener: AMGPlayKitListener) {
        this.listener = listener
    }

    /** Keeps the media and starts "playing" it. */
    fun loadMedia(serverUrl: String, partnerId: Int, entryId: String, ks: String?) {
        currentMediaItem = MediaItem(serverUrl, partnerId, entryId, ks)
        play()
    }

    /** Hands back no casting address: nothing is cast. */
    fun castingURL(serverUrl: String, partnerId: Int, entryId: String, ks: String?, callback: (URL?) -> Unit) {
        callback(null)
    }

    fun currentTime(): Long = 0L

    fun play() {
        if (currentMediaItem == null) return
        state = AMGPlayerState.Playing
        listener?.playEventOccurred(AMGPlayKitState(state))
    }

    fun pause() {
        if (state != AMGPlayerState.Playing) return
        state = AMGPlayerState.Paused
        listener?.stopEventOccurred(AMGPlayKitState(state))
    }

    fun playerResume() = play()

    fun playerPause() = pause()

    fun destroyPlayer() {
        currentMediaItem = null
        state = AMGPlayerState.Idle
        listener = null
    }
}
