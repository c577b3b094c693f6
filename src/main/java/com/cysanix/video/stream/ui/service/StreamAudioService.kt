/*
 * Plays a live HLS audio stream through ExoPlayer in a bound Android service, keeps a foreground
 * notification that shows playback state, and reports a listening session to a tracker. onBind
 * takes the stream URL and audio id from the intent, stores them in the tracking model and passes
 * them to a presenter built with this service as its view; the view overrides below are how the
 * presenter drives the player, notification and restarts. play and pause request and abandon audio
 * focus, with one path for API 26+ (AudioFocusRequest, delayed grants, ducking) and one for older
 * releases, and onAudioFocusChange reacts to later focus changes. onDestroy stamps the end time
 * and playhead, posts the tracking record, then releases the player, focus and notification.
 */
package com.cysanix.video.stream.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.belralin.icutils.utils.showToast
import com.belralin.icutils.utils.toFormattedString
import com.cysanix.tracker.core.Tracker
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.data.StreamAudioContract
import com.cysanix.video.stream.core.data.data.StreamAudioRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit

class StreamAudioService : Service(), StreamAudioContract.View,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Created on first access, which is the phoneStateListener lookup in onCreate, so it exists
     * before onBind calls init; work runs on the io scheduler and results arrive on the main
     * thread.
     */
    private val presenter: StreamAudioContract.Presenter by lazy {
        StreamAudioPresenter(
            this,
            StreamAudioRepository(),
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Built during construction without a looper argument, so it uses the constructing thread's
     * looper; buildFocusRequest passes it so focus callbacks are delivered on that thread.
     */
    private val handler = Handler()
    private val binder = Binder()
    /**
     * Stays null until the first initialiseMediaPlayer and is replaced on each restart, so every
     * use goes through a safe call.
     */
    private var player: SimpleExoPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * Assigned only on API 26+, and every read is behind the same SDK check; reading it on an
     * older release would throw.
     */
    private lateinit var focusRequest: AudioFocusRequest

    companion object {
        const val CONTENT_PROVIDER = "Stream"
        const val CONTENT_TYPE = "Live Audio"
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.000'Z'"
    }

    private val tracker: TrackingBroadcaster = Tracker.instance

    /**
     * Filled in stages: onBind sets title and stream URL, each granted play sets the creation time
     * and start playhead, and onDestroy adds the end time and end playhead before posting.
     */
    private var audioTrackingModel = BroadcastAudioVisual(
        "",
        CONTENT_PROVIDER,
        null,
        CONTENT_TYPE,
        null,
        "",
        "",
        0L,
        null
    )

    private var startTimestamp: String? = null
    /**
     * Set when a focus request returns DELAYED so that a later AUDIOFOCUS_GAIN starts playback.
     */
    private var playbackDelayed = false
    private var playbackNowAuthorized = false
    /**
     * Starts true, so the first GAIN resumes playback; transient losses set it back to true and a
     * permanent loss clears it so a later GAIN does not restart audio.
     */
    private var resumeOnFocusGain = true
    /**
     * Guards the focus flags, which both play and the focus callbacks write.
     */
    private val focusLock = Any()

    /**
     * Hands clients in the same process the service instance so they can call pause and play
     * directly.
     */
    inner class Binder : android.os.Binder() {
        fun getService(): StreamAudioService = this@StreamAudioService
    }

    /**
     * Missing extras become empty strings rather than null, and presenter.init starts the session
     * with them.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val audioId: String = intent?.getStringExtra("audio_id") ?: ""
        val streamUrl: String = intent?.getStringExtra("url") ?: ""
        audioTrackingModel = audioTrackingModel.copy(
            contentTitle = audioId,
            streamUrl = streamUrl
        )
        presenter.init(streamUrl, audioId)
        return binder // Return the communication channel to the service.
    }

    override fun onCreate() {
        super.onCreate()

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        // A SecurityException from registering the call-state listener is logged and swallowed, so
        // the service still runs, just without call-state events.
        try {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.listen(presenter.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: SecurityException) {
            Timber.d(e, "Failed setting up telephony manager listener")
        }
        buildFocusRequest()
    }

    /**
     * Requests full gain for media speech and accepts delayed gain, which is why play must handle
     * AUDIOFOCUS_REQUEST_DELAYED.
     */
    private fun buildFocusRequest() {
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.O
        ) {
            val builder =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

            val audioAttributes = AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                build()
            }

            builder.run {
                setAudioAttributes(audioAttributes)
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(this@StreamAudioService, handler)
                focusRequest = build()
            }
        }
    }

    /**
     * Called on every status update on API 26+; creating a channel with an existing id does not
     * add a second channel.
     */
    private fun createNotificationChannel(): String {
        val id = "live_audio_service"
        val notificationChannel = NotificationChannel(
            id,
            "Live Audio Service",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(notificationChannel)
        return id
    }

    /**
     * The previous player is released first so a restart does not leave two players playing; the
     * presenter is added as the new player's listener so its state changes reach the presenter.
     */
    override fun initialiseMediaPlayer(streamUrl: String) {
        player?.release()
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector(videoTrackSelectionFactory))
        player?.addListener(presenter)

        // Connect timeout 60000 ms, read timeout 30000 ms, and redirects between http and https
        // are followed.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(this, packageName),
            null /* listener */,
            60000,
            30000,
            true
        )
        val videoSource: MediaSource = HlsMediaSource(
            Uri.parse(streamUrl),
            dataSourceFactory,
            null,
            null
        )
        player?.prepare(videoSource)

        // Playback starts only through play, so audio focus is always requested before the stream
        // is heard.
        play()
    }

    override fun onPlayerStateBuffering() = setNotificationStatus(R.string.vid_stream_audio_notification_loading)

    /**
     * The stream reaching its end is treated as an interruption, and the presenter schedules a
     * restart.
     */
    override fun onPlayerStateEnded() = presenter.scheduleRestart()

    override fun onPlayerStateReady() {
        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
    }

    override fun onRequestRestart() {
        setNotificationStatus(R.string.vid_stream_audio_notification_restarting)
    }

    override fun onRestartError(error: Throwable) = stopSelf()

    /**
     * The presenter supplies a fresh URL and the player is rebuilt from scratch.
     */
    override fun onRestartSuccess(streamUrl: String) {
        initialiseMediaPlayer(streamUrl)
    }

    /**
     * A subscription failure gets its own message and any other error a generic one; in both cases
     * the service stops itself.
     */
    override fun onSessionError(error: Throwable) {
        val messageResId = when (error) {
            is MainStreamContract.StreamInvalidSubscriptionException -> R.string.vid_stream_audio_subscription_error
            else -> R.string.vid_stream_audio_error
        }
        showToast(this, getString(messageResId))
        stopSelf()
    }

    /**
     * Focus is abandoned on every pause, so the next play must request it again and may be refused
     * or delayed.
     */
    override fun pause() {
        setNotificationStatus(R.string.vid_stream_audio_notification_paused)
        player?.playWhenReady = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    override fun play() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request call sits outside the lock, and its result is applied under focusLock
            // because focus callbacks change the same flags.
            val res = audioManager.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
                playbackNowAuthorized = when (res) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        player?.playWhenReady = false
                        false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        // Each granted play overwrites the creation time and start playhead, so a
                        // resume after pause moves the recorded session start; toSeconds
                        // truncates, e.g. a position of 125400 ms is stored as 125.
                        startTimestamp = Calendar.getInstance().time.toFormattedString(DATE_PATTERN)
                        audioTrackingModel = audioTrackingModel.copy(
                            createdAt = startTimestamp.orEmpty(),
                            playheadPosition = TimeUnit.MILLISECONDS.toSeconds(player?.currentPosition ?: 0)
                        )
                        player?.playWhenReady = true
                        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                        true
                    }
                    // Playback waits here; onAudioFocusChange starts it when the deferred GAIN
                    // arrives.
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        playbackDelayed = true
                        player?.playWhenReady = false
                        false
                    }
                    else -> false
                }
            }
        } else {
            val res = audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

            // Below API 26 there is no delayed grant, so anything but GRANTED leaves playback
            // stopped.
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                startTimestamp = Calendar.getInstance().time.toFormattedString(DATE_PATTERN)
                audioTrackingModel = audioTrackingModel.copy(
                    createdAt = startTimestamp.orEmpty(),
                    playheadPosition = TimeUnit.MILLISECONDS.toSeconds(player?.currentPosition ?: 0)
                )
                setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                player?.playWhenReady = true
            } else {
                player?.playWhenReady = false
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (focusChange) {
                // Resumes only for a pending delayed request or after a transient loss or duck;
                // volume goes back to full in case it was lowered by ducking.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (playbackDelayed || resumeOnFocusGain) {
                        synchronized(focusLock) {
                            playbackDelayed = false
                            resumeOnFocusGain = false
                        }
                        player?.playWhenReady = true
                        player?.volume = 1f
                        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = false
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                // Keeps playing at 20% volume and marks resume so the next GAIN restores full
                // volume.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    player?.volume = 0.2f
                }
            }
        } else {
            // The older path has no resume flags: every GAIN resumes playback, and volume is never
            // changed.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    player?.playWhenReady = true
                    setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    player?.playWhenReady = false
                    setNotificationStatus(R.string.vid_stream_audio_notification_paused)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // ducking is ignored on this path
                }
            }
        }
    }

    /**
     * Rebuilds the whole notification and calls startForeground each time, which both keeps the
     * service in the foreground and replaces the visible notification under id 101; below API 26
     * the channel id is empty because channels do not exist there.
     */
    override fun setNotificationStatus(@StringRes textResId: Int) {
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel() else ""

        // A random request code plus FLAG_UPDATE_CURRENT gives each update its own PendingIntent
        // instead of reusing an earlier one.
        val requestCode = Random().nextInt()

        val packageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        intent?.setPackage(null)
        // Tapping the notification brings the app's launch activity forward in a new or existing
        // task.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(this, id).apply {
            setContentTitle(applicationContext.getString(R.string.vid_stream_audio_notification_title))
            setContentText(applicationContext.getString(textResId))
            setContentIntent(pendingIntent)
            setAutoCancel(false)
            setOngoing(true)
            // Status changes replace the text silently instead of alerting the user again.
            setOnlyAlertOnce(true)
            setSmallIcon(R.drawable.ic_vid_audio_service_small_icon)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.drawable.ic_vid_audio_service_large_icon
                )
            )
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        val notification: Notification = builder.build()

        startForeground(101, notification)
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.i("Stopping live audio service")

        // The presenter is cleared and the call-state listener unregistered with LISTEN_NONE
        // before the tracking record is closed.
        presenter.clear()
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.listen(presenter.phoneStateListener, PhoneStateListener.LISTEN_NONE)

        val endedAt = Calendar.getInstance().time.toFormattedString(DATE_PATTERN)
        // Read before stop and release so the end playhead is the last position actually played.
        val playheadPosition = TimeUnit.MILLISECONDS.toSeconds(player?.currentPosition ?: 0)

        audioTrackingModel = audioTrackingModel.copy(
            endedAt = endedAt,
            endPlayheadPosition = playheadPosition
        )
        // The record is posted once, when the service is destroyed, carrying both start and end
        // values.
        tracker.post(audioTrackingModel)

        player?.stop()
        player?.release()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(this)
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(101)
        stopForeground(true)
    }
}
