/*
 * Builds and posts the audio service's single media-style notification under NOTIFICATION_ID, and
 * writes the same title, description and thumbnail into the media session metadata.
 * loadNotification caches the text and a thumbnail downloaded once, then returns a Notification
 * for the caller to post. notify rebuilds from that cache, swapping play and pause, so before
 * loadNotification runs it posts null text. The buttons are PendingIntents that send action
 * strings back to StreamPlayerAudioService.
 */
package com.cysanix.video.streamamg.player.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.player.R
import com.cysanix.video.streamamg.player.StreamPlayer
import java.net.URL
import kotlinx.coroutines.withContext

class NotificationHelper(
    private val context: Context,
    private val mediaSession: MediaSessionCompat,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * Play, pause and stop all use request code 0; their intents differ only by action, which
     * intent matching compares, so each gets its own PendingIntent.
     */
    private val playAction = with(context) {
        NotificationCompat.Action(
            R.drawable.stream_player_notification_play,
            getString(R.string.stream_player_notification_play),
            PendingIntent.getService(
                this,
                0,
                Intent(this, StreamPlayerAudioService::class.java).apply {
                    this.action = "ACTION_PLAY"
                },
                UPDATE_CURRENT_FLAGS
            )
        )
    }
    private val pauseAction = with(context) {
        NotificationCompat.Action(
            R.drawable.stream_player_notification_pause,
            getString(R.string.stream_player_notification_pause),
            PendingIntent.getService(
                this,
                0,
                Intent(this, StreamPlayerAudioService::class.java).apply {
                    this.action = "ACTION_PAUSE"
                },
                UPDATE_CURRENT_FLAGS
            )
        )
    }
    private val stopAction = with(context) {
        NotificationCompat.Action(
            R.drawable.stream_player_notification_stop,
            getString(R.string.stream_player_notification_stop),
            PendingIntent.getService(
                this,
                0,
                Intent(this, StreamPlayerAudioService::class.java).apply {
                    this.action = "ACTION_STOP"
                },
                UPDATE_CURRENT_FLAGS
            )
        )
    }
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Cache filled by loadNotification and reused by notify.
     */
    private var thumbnail: Bitmap? = null
    private var title: String? = null
    private var description: String? = null

    /**
     * Removes any notification left under the same id, for example by an earlier helper instance.
     */
    init {
        cancel()
    }

    fun notify(isPlaying: Boolean) {
        notificationManager.notify(
            NOTIFICATION_ID,
            buildNotification(
                title = title,
                description = description,
                thumbnail = thumbnail,
                isPlaying = isPlaying
            )
        )
    }

    fun cancel() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * If the download fails the cached thumbnail stays null, so the next call retries it. Once a
     * bitmap is cached, a later, different URL is ignored and the first image is kept.
     */
    suspend fun loadNotification(
        title: String?,
        description: String?,
        thumbnail: String?,
        isPlaying: Boolean
    ): Notification = run {
        this.title = title
        this.description = description
        // The thumbnail is only downloaded once and reused afterwards
        if (thumbnail != null && this.thumbnail == null) {
            this.thumbnail = loadThumbnail(thumbnail)
        }
        buildNotification(
            title = title,
            description = description,
            thumbnail = this.thumbnail,
            isPlaying = isPlaying
        )
    }

    private fun buildNotification(
        title: String?,
        description: String?,
        thumbnail: Bitmap?,
        isPlaying: Boolean
    ) = run {
        // Safe to call on every build, because createChannel returns early once the channel
        // exists.
        createChannel()
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)

        // Same service, action, request code and flags as stopAction, so dismissing or cancelling
        // resolves to the same PendingIntent as the stop button.
        val cancelIntent = PendingIntent.getService(
            context,
            0,
            Intent(context, StreamPlayerAudioService::class.java).apply {
                this.action = "ACTION_STOP"
            },
            UPDATE_CURRENT_FLAGS
        )

        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, thumbnail)
                .build()
        )

        // Index 0 in compact view is the play or pause button, because that action is added before
        // stop below.
        notificationBuilder.setStyle(
            androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0)
                .setShowCancelButton(true)
                .setCancelButtonIntent(cancelIntent)
        )
            .setSmallIcon(R.drawable.stream_player_notification_small_icon)
            .setContentIntent(createContentIntent())
            .setDeleteIntent(cancelIntent)
            .setOnlyAlertOnce(true)

        if (isPlaying) {
            notificationBuilder.addAction(pauseAction)
        } else {
            notificationBuilder.addAction(playAction)
        }
        notificationBuilder.addAction(stopAction)

        notificationBuilder.build()
    }

    private fun createChannel() {
        // Runs only when the channel is missing; an existing channel keeps the name and importance
        // it was created with.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channelName = context.getString(R.string.stream_player_notification_channel_name)
            val channelDescription =
                context.getString(R.string.stream_player_notification_channel_description)

            val priority = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, channelName, priority)
            channel.description = channelDescription
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createContentIntent(): PendingIntent {
        val openUI = Intent(
            context,
            StreamPlayer.audioServiceNotificationIntentClass
        ).apply {
            // SINGLE_TOP reuses the activity when it is already at the top of the task instead of
            // stacking another copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // CANCEL_CURRENT replaces the previous PendingIntent on each build, so the target class is
        // read fresh every time.
        return PendingIntent.getActivity(
            context, 0, openUI, CANCEL_CURRENT_FLAGS
        )
    }

    /**
     * Runs the network read and decode on the IO dispatcher; any exception gives null, and
     * decodeStream itself returns null for undecodable data.
     */
    private suspend fun loadThumbnail(url: String): Bitmap? =
        withContext(dispatchers.io) {
            runCatching {
                URL(url).openStream().use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }.getOrNull()
        }

    companion object {
        private const val CHANNEL_ID =
            "STREAM_PLAYER_NOTIFICATION_CHANNEL_ID"
        const val NOTIFICATION_ID = 666
        /**
         * Both flag sets include FLAG_IMMUTABLE, so the receiving side cannot fill in or alter
         * these intents.
         */
        private const val UPDATE_CURRENT_FLAGS =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        private const val CANCEL_CURRENT_FLAGS =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    }
}
