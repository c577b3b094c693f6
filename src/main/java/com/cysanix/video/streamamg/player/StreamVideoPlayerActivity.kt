/*
 * Plays one video through AMG PlayKit using launch extras that getIntent packs, and can hand
 * playback to a Cast receiver and report viewing to Mux. onCreate sets up the toolbar,
 * edge-to-edge insets, player controls and analytics, and the Cast session listener when
 * StreamPlayer.chromeCastEnabled is set, then loads the media. setupPlayer asks the player for a
 * casting URL asynchronously and keeps it in castingUrl. When a Cast session starts or resumes,
 * that URL is loaded on the receiver at the local player's position, and remote status updates
 * redraw the casting controls. onDestroy unregisters the Cast callbacks and releases Mux and the
 * player.
 */
package com.cysanix.video.streamamg.player

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.cysanix.video.streamamg.player.databinding.ActivityStreamVideoPlayerBinding
import com.mux.stats.sdk.core.CustomOptions
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.core.util.UUID
import com.mux.stats.sdk.muxkalturasdk.MuxNetworkRequests
import com.mux.stats.sdk.muxkalturasdk.MuxStatsKaltura
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.models.AMGControlBuilder
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * These extra keys are shared by getIntent and the lazy properties below, so a key renamed on only
 * one side makes the required lookups fail.
 */
private const val ENTRY_ID_KEY = "ENTRY_ID_KEY"
private const val KSESSION_KEY = "KSESSION_KEY"
private const val PARTNER_ID_KEY = "PARTNER_ID_KEY"
private const val SERVER_URL_KEY = "SERVER_URL_KEY"
private const val TITLE_KEY = "TITLE_KEY"

class StreamVideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStreamVideoPlayerBinding

    /**
     * Required extras are read lazily on first use, so a missing one throws from requireNotNull at
     * that point, which is during onCreate in setupPlayer, not when the intent is built.
     */
    private val entryId: String by lazy { requireNotNull(intent.getStringExtra(ENTRY_ID_KEY)) }
    private val kSession: String by lazy { requireNotNull(intent.getStringExtra(KSESSION_KEY)) }
    /**
     * -1 is the missing-value marker here, so a real partner id of -1 is rejected the same way as
     * an absent extra.
     */
    private val partnerId: Int by lazy {
        intent.getIntExtra(PARTNER_ID_KEY, -1).also {
            require(it != -1) { "Missing valid partnerId" }
        }
    }
    private val serverUrl: String by lazy { requireNotNull(intent.getStringExtra(SERVER_URL_KEY)) }
    /**
     * The title is optional, and a null title is passed to Mux as is.
     */
    private val videoTitle: String? by lazy { intent.getStringExtra(TITLE_KEY) }

    /**
     * The resource holds seconds and is converted to milliseconds, e.g. 10 gives 10000. Both the
     * local controls' skip time and the cast skip buttons use this value.
     */
    private val skipTimeMilliseconds: Long by lazy {
        resources.getInteger(R.integer.stream_player_skip_time_seconds) * 1000L
    }

    private var castSession: CastSession? = null
    private var remoteMediaClient: RemoteMediaClient? = null
    private var muxStats: MuxStatsKaltura? = null

    /**
     * Set by the castingURL callback in setupPlayer and null until that callback runs. If a
     * session connects before then, nothing is loaded on the receiver.
     */
    private var castingUrl: String? = null

    /**
     * Each remote media status change redraws the casting controls through updateCastingState.
     */
    private val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            updateCastingState()
        }
    }

    private val castSessionManagerListener = object : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            // On session end, the callback is removed from the old client and the UI returns to
            // local playback. invalidateOptionsMenu has the menu rebuilt.
            remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
            toggleCastingState(false)
            invalidateOptionsMenu()
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            onApplicationConnected(session)
            invalidateOptionsMenu()
        }

        // Resume failure and the intermediate session states need no action here, so the UI stays
        // as it was.
        override fun onSessionResumeFailed(session: CastSession, error: Int) {
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            onApplicationConnected(session)
            invalidateOptionsMenu()
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            toggleCastingState(false)
            invalidateOptionsMenu()
        }

        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
        }

        // Shared by session start and resume. It stores the session, moves the status callback off
        // any previous client, then loads castingUrl with autoplay at the local player's current
        // position. The UI switches to casting only once the load result arrives.
        private fun onApplicationConnected(castSession: CastSession) {
            this@StreamVideoPlayerActivity.castSession = castSession
            remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
            remoteMediaClient = castSession.remoteMediaClient

            val mediaLoadOptions = MediaLoadOptions.Builder().setAutoplay(true)
                .setPlayPosition(binding.player.currentTime())
                .build()

            val mediaMetadata =
                MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).also { metadata ->
                    val title = binding.player.currentMediaItem?.title ?: " "
                    metadata.putString(MediaMetadata.KEY_TITLE, title)
                }

            // A null or blank URL loads nothing and registers no callback, so the local UI stays
            // in place.
            castingUrl?.let { castingUrl ->
                if (castingUrl.isNotBlank()) {
                    val mediaInfo = MediaInfo.Builder(castingUrl)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setMetadata(mediaMetadata)
                        .build()
                    remoteMediaClient?.load(mediaInfo, mediaLoadOptions)
                        ?.setResultCallback(object :
                            ResultCallback<RemoteMediaClient.MediaChannelResult> {
                            override fun onResult(mediaChannelResult: RemoteMediaClient.MediaChannelResult) {
                                toggleCastingState(true)
                            }
                        })
                    remoteMediaClient?.registerCallback(remoteMediaClientCallback)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.stream_player_ic_close)

        // setupPlayer must create the player before setupMuxAnalytics reads its underlying player,
        // and playVideo runs last, once controls and casting are set up.
        setImmersiveMode()
        setupPlayer()
        setupMuxAnalytics()
        if (StreamPlayer.chromeCastEnabled) {
            setupCasting()
        }
        playVideo()
    }

    /**
     * Local playback pauses when the activity leaves the foreground and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding.player.playerPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.playerResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session listener is removed only when casting is enabled, matching the only case
        // where setupCasting added it.
        remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
        if (StreamPlayer.chromeCastEnabled) {
            CastContext.getSharedInstance(this).sessionManager.removeSessionManagerListener(
                castSessionManagerListener,
                CastSession::class.java
            )
        }
        muxStats?.release()
        binding.player.destroyPlayer()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.stream_player_menu, menu)
        if (StreamPlayer.chromeCastEnabled) {
            CastButtonFactory.setUpMediaRouteButton(
                this,
                menu,
                R.id.media_route_menu_item
            )
        } else {
            // Without casting, the route item is hidden rather than removed from the menu.
            menu.findItem(R.id.media_route_menu_item).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's close icon finishes the activity.
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Builds the launch intent. partnerId must not be -1 and title may be null. The other
         * values are required when the activity reads them.
         */
        fun getIntent(
            context: Context,
            entryId: String,
            kSession: String,
            partnerId: Int,
            serverUrl: String,
            title: String? = null
        ) = Intent(context, StreamVideoPlayerActivity::class.java).apply {
            putExtra(ENTRY_ID_KEY, entryId)
            putExtra(KSESSION_KEY, kSession)
            putExtra(PARTNER_ID_KEY, partnerId)
            putExtra(SERVER_URL_KEY, serverUrl)
            putExtra(TITLE_KEY, title)
        }
    }

    /**
     * Draws behind the system bars and hides them, and a swipe shows them again for a short time.
     */
    private fun setImmersiveMode() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.player).run {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // Insets are read ignoring visibility, so the controls keep clear of the bar areas even
        // while the bars are hidden. Top padding is kept, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.player) { _, insets ->
            insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).also { barsInsets ->
                binding.player.controlsView.setPadding(
                    barsInsets.left,
                    binding.player.controlsView.paddingTop,
                    barsInsets.right,
                    barsInsets.bottom
                )
            }
            insets
        }
    }

    private fun setupPlayer() {
        val amgPlayKitStandardControlsConfigurationModel =
            AMGControlBuilder()
                .setHideDelay(2.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                .hideFullScreenButton()
                .hideMinimiseButton()
                .scrubBarColour(R.color.stream_player_scrub_bar_color)
                .setSkipTime(skipTimeMilliseconds)
                .build()
        binding.player.createPlayer(this)
        binding.player.addStandardControl(amgPlayKitStandardControlsConfigurationModel)
        // The callback stores the URL's string form, or null if no URL is returned.
        binding.player.castingURL(
            serverUrl,
            partnerId,
            entryId,
            kSession
        ) { url ->
            castingUrl = url?.toString()
        }
    }

    private fun setupCasting() {
        val castContext = CastContext.getSharedInstance(this)
        castContext.sessionManager.addSessionManagerListener(
            castSessionManagerListener,
            CastSession::class.java
        )
        binding.stopCastingButton.setOnClickListener {
            castContext.sessionManager.endCurrentSession(true)
        }
        binding.castingSkipBackButton.setOnClickListener {
            // With no client the position falls back to 0. Skipping back clamps at 0, e.g. 4000 -
            // 10000 gives 0, while skipping forward adds the skip time unclamped.
            val currentPosition = remoteMediaClient?.approximateStreamPosition ?: 0L
            remoteMediaClient?.seek(
                MediaSeekOptions.Builder()
                    .setPosition((currentPosition - skipTimeMilliseconds).coerceAtLeast(0))
                    .build()
            )
        }
        binding.castingSkipForwardButton.setOnClickListener {
            val currentPosition = remoteMediaClient?.approximateStreamPosition ?: 0L
            remoteMediaClient?.seek(
                MediaSeekOptions.Builder()
                    .setPosition(currentPosition + skipTimeMilliseconds)
                    .build()
            )
        }
    }

    private fun setupMuxAnalytics() {
        // With no Mux environment key, analytics is skipped, muxStats stays null, and the release
        // call in onDestroy does nothing.
        StreamPlayer.muxEnvKey ?: return

        val playerData = CustomerPlayerData().apply {
            environmentKey = StreamPlayer.muxEnvKey
        }
        val videoData = CustomerVideoData().apply {
            videoId = entryId
            videoTitle = this@StreamVideoPlayerActivity.videoTitle
        }
        val viewData = CustomerViewData().apply {
            // Each creation of the activity gets a new view session id.
            viewSessionId = UUID.generateUUID()
        }
        val customerData = CustomerData(playerData, videoData, viewData)
        val playerView = findViewById<AMGPlayKit>(R.id.player)
        // Mux watches the AMGPlayKit view's inner player, so it must exist, which setupPlayer
        // ensures before this call.
        muxStats = MuxStatsKaltura(
            this,
            playerView?.player,
            "stream-playkit-player",
            customerData,
            CustomOptions().setSentryEnabled(false),
            MuxNetworkRequests()
        )

        val size = Point()
        // The screen size reported to Mux is read from the default display.
        windowManager.defaultDisplay.getSize(size)

        muxStats?.setScreenSize(size.x, size.y)
    }

    private fun playVideo() {
        binding.player.loadMedia(serverUrl, partnerId, entryId, kSession)
    }

    /**
     * Toggles the app UI between the player and casting UI.
     *
     * @param casting Whether casting is active.
     */
    internal fun toggleCastingState(casting: Boolean) {
        // Casting pauses the local player and disables its controls and taps. Leaving casting
        // shows the controls again but does not resume local playback.
        if (casting) {
            binding.player.pause()
        }
        binding.player.controlsView.showControls(!casting)
        binding.player.playerView.isClickable = !casting
        binding.castingGroup.visibility = if (casting) View.VISIBLE else View.GONE
    }

    private fun updateCastingState() {
        // A null client counts as not paused, so the pause icon is shown.
        val isPaused = remoteMediaClient?.isPaused == true
        val playButtonDrawable = if (isPaused) {
            com.streamamg.amg_playkit.R.drawable.ic_play_button
        } else {
            com.streamamg.amg_playkit.R.drawable.ic_video_pause
        }
        with(binding.castingPlayPauseButton) {
            setImageResource(playButtonDrawable)
            // The click listener is replaced on each status update and captures isPaused at that
            // moment, so a tap acts on the last reported state.
            setOnClickListener {
                if (isPaused) {
                    remoteMediaClient?.play()
                } else {
                    remoteMediaClient?.pause()
                }
            }
        }
        val deviceText = SpannableStringBuilder().apply {
            append(getString(R.string.stream_player_casting_device_playing_prefix))
            append(" ")
            // start and end bracket only the appended device name, so only the name is bold.
            val start = length
            append(castSession?.castDevice?.friendlyName)
            val end = length
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }
        binding.deviceText.text = deviceText
    }
}
