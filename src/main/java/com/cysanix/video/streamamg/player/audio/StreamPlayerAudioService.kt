/*
 * Plays the audio of one media entry in a service that is both started and bound. The start intent
 * built by getIntent carries the entry, session, partner, server and display fields, and each
 * field keeps the first value it receives; the action on each start intent then drives play, pause
 * or stop. After a client binds and calls setupPlayer, the player loads the media. Its listener
 * handles play events by moving the service to the foreground with a media notification,
 * requesting audio focus and publishing Playing to StreamAudioPlaybackStateHolder, and handles
 * stop events by publishing Paused. onDestroy resets the shared state to None and releases the
 * player, the notification and audio focus.
 */
package com.cysanix.video.streamamg.player.audio

import android.app.Service.START_NOT_STICKY
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.cysanix.video.streamamg.core.StreamCore
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitState
import kotlinx.coroutines.launch

class StreamPlayerAudioService : LifecycleService() {

    /**
     * Connection fields that the first onStartCommand fills, throwing through requireNotNull if a
     * required extra is missing, and that stay fixed for the service's lifetime.
     */
    private var entryId: String? = null
    private var kSession: String? = null
    private var partnerId: Int? = null
    private var serverUrl: String? = null

    /**
     * Optional display text and image for the notification, which stay null when the start intent
     * leaves them out.
     */
    private var title: String? = null
    private var description: String? = null
    private var thumbnailUrl: String? = null

    /**
     * Created only in setupPlayer, so the safe calls make play and pause no-ops until a client has
     * bound.
     */
    private var player: AMGPlayKit? = null
    private var notificationHelper: NotificationHelper? = null

    /**
     * Kept so that onDestroy can abandon the same request that requestAudioFocus submitted.
     */
    private var audioFocusRequest: AudioFocusRequestCompat? = null

    /**
     * Resolved on first use, after the service has a context.
     */
    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val binder = ServiceBinder()

    /**
     * Returned from onBind so that a client in the same process can call the service instance
     * directly.
     */
    inner class ServiceBinder : Binder() {
        val service: StreamPlayerAudioService get() = this@StreamPlayerAudioService
    }

    /**
     * super.onBind still runs for LifecycleService's lifecycle dispatch, but its result is
     * replaced by the local binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // The session gets empty metadata and is handed to NotificationHelper to build the media
        // notification.
        val mediaSession = MediaSessionCompat(this, StreamPlayerAudioService::class.java.name)
        val metadata = MediaMetadataCompat.Builder().build()
        mediaSession.setMetadata(metadata)

        notificationHelper = NotificationHelper(
            context = this,
            mediaSession = mediaSession,
            dispatchers = StreamCore.dispatchers,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared state is reset before the player is destroyed, so collectors stop seeing
        // Playing or Paused for this entry.
        StreamAudioPlaybackStateHolder.update(newState = StreamAudioPlaybackState.None)
        player?.destroyPlayer()
        notificationHelper?.cancel()

        audioFocusRequest?.let {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, it)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Each start intent re-reads its extras, but a field is set only while it is still null,
        // so the first intent decides which entry plays.
        if (entryId == null) {
            entryId = requireNotNull(intent?.getExtras()?.getString(ENTRY_ID_KEY))
        }

        if (kSession == null) {
            kSession = requireNotNull(intent?.getExtras()?.getString(KSESSION_KEY))
        }

        if (serverUrl == null) {
            serverUrl = requireNotNull(intent?.getExtras()?.getString(SERVER_URL_KEY))
        }

        if (partnerId == null) {
            partnerId = requireNotNull(intent?.getExtras()?.getInt(PARTNER_ID_KEY))
        }

        // An optional field that is missing stays null and can be filled by a later intent that
        // carries it.
        if (title == null) {
            title = intent?.getExtras()?.getString(TITLE_KEY)
        }

        if (description == null) {
            description = intent?.getExtras()?.getString(DESCRIPTION_KEY)
        }

        if (thumbnailUrl == null) {
            thumbnailUrl = intent?.getExtras()?.getString(THUMBNAIL_KEY)
        }

        // Actions run after the fields are stored. An intent with no known action only records
        // extras, and play or pause do nothing before setupPlayer.
        when (intent?.action) {
            ACTION_PLAY -> {
                player?.play()
            }
            ACTION_STOP -> stopSelf()
            ACTION_PAUSE -> player?.pause()
        }

        // With START_NOT_STICKY, the system does not recreate the service with a null intent after
        // killing it, which the requireNotNull checks above would reject.
        return START_NOT_STICKY
    }

    /**
     * This needs onStartCommand to have stored the connection fields first, because loadMedia
     * requires them. The binder calls it from onServiceConnected.
     */
    internal fun setupPlayer() {
        player = AMGPlayKit(context = this)
        player?.apply {
            this.setPlayKitListener(object : AMGPlayKitListener {
                override fun playEventOccurred(state: AMGPlayKitState) {
                    super.playEventOccurred(state)

                    // Building the notification suspends, so it runs in lifecycleScope, which is
                    // cancelled when the service is destroyed. The state update below runs at
                    // once, before this coroutine finishes.
                    lifecycleScope.launch {
                        // This is null only before onCreate, and then the coroutine exits without
                        // going to the foreground.
                        val notificationHelper = notificationHelper ?: return@launch

                        val notification =
                            notificationHelper.loadNotification(
                                title = title,
                                description = description,
                                thumbnail = thumbnailUrl,
                                isPlaying = true,
                            )

                        // If no notification is built, the service neither enters the foreground
                        // nor requests focus.
                        notification?.let {
                            // From Android Q onward, the foreground service type is passed
                            // explicitly as media playback.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                startForeground(
                                    NotificationHelper.NOTIFICATION_ID,
                                    it,
                                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                                )
                            } else {
                                startForeground(NotificationHelper.NOTIFICATION_ID, it)
                            }

                            // request audio focus
                            requestAudioFocus()
                        }
                    }

                    // Collectors receive Playing for this entry on every play event.
                    StreamAudioPlaybackStateHolder.update(
                        newState = StreamAudioPlaybackState.Playing(
                        entryId = requireNotNull(entryId)
                            )
                    )
                }

                override fun stopEventOccurred(state: AMGPlayKitState) {
                    super.stopEventOccurred(state)
                    // A stop event only refreshes the notification and publishes Paused. The
                    // service stays in the foreground and keeps audio focus.
                    notificationHelper?.notify(false)
                    StreamAudioPlaybackStateHolder.update(
                        newState = StreamAudioPlaybackState.Paused(
                            entryId = requireNotNull(entryId)
                        )
                    )
                }
            })

            // The three arguments that requireNotNull checks were stored by onStartCommand, and
            // kSession is passed through unchecked.
            player?.loadMedia(
                requireNotNull(serverUrl),
                requireNotNull(partnerId),
                requireNotNull(entryId),
                kSession
            )
        }
    }

    /**
     * Builds a new AUDIOFOCUS_GAIN request with media usage, stores it for onDestroy and submits
     * it. The focus-change listener is empty, so focus changes do not affect the player.
     */
    private fun requestAudioFocus() {
        audioFocusRequest =
            AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_UNKNOWN)
                        .build()
                )
                .setOnAudioFocusChangeListener { }
                .build()

        AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest!!)
    }

    /**
     * Reached through the binder, and a no-op before setupPlayer.
     */
    fun pauseAudio() {
        player?.pause()
    }

    fun resumeAudio() {
        player?.play()
    }

    /**
     * The extra keys are private, so extras are set only through getIntent. The action strings are
     * public so callers can set intent.action.
     */
    companion object {
        private const val ENTRY_ID_KEY = "ENTRY_ID_KEY"
        private const val KSESSION_KEY = "KSESSION_KEY"
        private const val PARTNER_ID_KEY = "PARTNER_ID_KEY"
        private const val SERVER_URL_KEY = "SERVER_URL_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTION_KEY"
        private const val THUMBNAIL_KEY = "THUMBNAIL_KEY"

        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_PAUSE = "ACTION_PAUSE"

        /**
         * Builds the start intent without an action, so callers add one of the ACTION_ constants
         * to control playback.
         */
        fun getIntent(
            context: Context,
            entryId: String,
            kSession: String,
            partnerId: Int,
            serverUrl: String,
            title: String?,
            description: String?,
            thumbnailUrl: String?,
        ): Intent =
            Intent(context, StreamPlayerAudioService::class.java).apply {
                putExtra(ENTRY_ID_KEY, entryId)
                putExtra(KSESSION_KEY, kSession)
                putExtra(PARTNER_ID_KEY, partnerId)
                putExtra(SERVER_URL_KEY, serverUrl)
                putExtra(TITLE_KEY, title)
                putExtra(DESCRIPTION_KEY, description)
                putExtra(THUMBNAIL_KEY, thumbnailUrl)
            }
    }
}
