/*
 * Drives StreamPlayer from a Robolectric ComponentActivity after StreamCore and StreamPlayer are
 * set up with local URLs and partner 7. One test follows the intent from
 * StreamPlayer.startActivity into StreamVideoPlayerActivity and checks which media its AMGPlayKit
 * view was loaded with. The other builds StreamPlayerAudioService from the started-service intent
 * and binds it by hand. It then checks the shared StreamAudioPlaybackStateHolder state and the
 * notification's first action while the binder pauses and resumes.
 */
package com.cysanix.video.streamamg.player

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.player.audio.NotificationHelper
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackState
import com.cysanix.video.streamamg.player.audio.StreamAudioPlaybackStateHolder
import com.cysanix.video.streamamg.player.audio.StreamPlayerAudioService
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.models.MediaItem
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player facade starts the full-screen player and the background-audio service for an entry. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class StreamPlayerTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own set-up host.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun init() {
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        StreamCore.init(host, "club", 7, false, dispatchers, { null }, "http://localhost:8089/video-gateway/")
        StreamPlayer.init(
            serverUrl = "http://localhost:8089/player/",
            chromeCastEnabled = false,
            audioServiceNotificationIntentClass = ComponentActivity::class.java,
        )
    }

    @Test
    fun theVideoPlayerLoadsTheEntry() {
        StreamPlayer.startActivity(host, "entry-1", "ks-1", "Burnley v Luton")

        // Robolectric does not launch activities: nextStartedActivity hands back the intent
        // StreamPlayer fired, so the activity can be built from it.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(StreamVideoPlayerActivity::class.java, intent).setup().get()

        // The expected item joins the player serverUrl from StreamPlayer.init with partner 7 from
        // StreamCore.init; the stub AMGPlayKit keeps exactly what loadMedia was given.
        assertEquals(
            MediaItem("http://localhost:8089/player/", 7, "entry-1", "ks-1"),
            activity.findViewById<AMGPlayKit>(R.id.player)?.currentMediaItem,
        )
    }

    @Test
    fun theAudioServiceShowsItsNotificationAndPausesAndResumes() {
        StreamPlayer.startAudioService(host, "audio-1", "ks-1", "Live commentary", "Burnley v Luton", null)
        // Robolectric does not run services by itself, so the service is built from the intent
        // StreamPlayer started, then created and sent one start command.
        val service = Robolectric.buildService(StreamPlayerAudioService::class.java, shadowOf(host).nextStartedService)
            .create().startCommand(0, 1).get()
        // Without this registration, bindService would have no binder to deliver. Here it delivers
        // the one the service's own onBind returned.
        shadowOf(host.application).setComponentNameAndServiceForBindService(
            ComponentName(host, StreamPlayerAudioService::class.java),
            service.onBind(host.intent),
        )
        // The connection callbacks do nothing, because the test uses the binder that
        // getAudioServiceBinder returns.
        val binder = StreamPlayer.getAudioServiceBinder(host, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) = Unit
            override fun onServiceDisconnected(name: ComponentName) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(host.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Re-reads the notification on each call, so it shows the title of the play/pause action
        // that was posted last.
        fun firstAction() = notifications.getNotification(NotificationHelper.NOTIFICATION_ID).actions[0].title.toString()
        assertEquals(NotificationHelper.NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        // The stub player reports a play event when media is loaded, and that event shows up here
        // as Playing for the entry id.
        assertEquals(StreamAudioPlaybackState.Playing("audio-1"), StreamAudioPlaybackStateHolder.playbackState.value)
        assertEquals(host.getString(R.string.stream_player_notification_pause), firstAction())

        // The stub player's pause reports its stop event at once, so the state and the action
        // title are checked with no looper idle.
        binder.pauseAudio()
        assertEquals(StreamAudioPlaybackState.Paused("audio-1"), StreamAudioPlaybackStateHolder.playbackState.value)
        assertEquals(host.getString(R.string.stream_player_notification_play), firstAction())

        binder.resumeAudio()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StreamAudioPlaybackState.Playing("audio-1"), StreamAudioPlaybackStateHolder.playbackState.value)
        assertEquals(host.getString(R.string.stream_player_notification_pause), firstAction())
    }
}
