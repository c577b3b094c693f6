/*
 * Holds player configuration for the whole process and launches the player screens from it. init
 * stores the values, and startActivity and startAudioService read serverUrl and
 * StreamCore.partnerId into the intents they build. init must therefore run first: reading
 * serverUrl before then throws because of its notNull delegate, and
 * audioServiceNotificationIntentClass is lateinit. startAudioService passes any exception thrown
 * by startService to onError instead of letting it propagate.
 */
package com.cysanix.video.streamamg.player

import android.content.Context
import android.content.ServiceConnection
import androidx.activity.ComponentActivity
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.player.audio.StreamPlayerAudioService
import com.cysanix.video.streamamg.player.audio.StreamPlayerAudioServiceBinder
import kotlin.properties.Delegates

object StreamPlayer {

    const val STREAM_SERVER_URL = "https://open.http.mp.streamamg.com/"

    /**
     * The notNull delegate throws IllegalStateException if this is read before init assigns it.
     */
    var serverUrl: String by Delegates.notNull()
        private set

    /**
     * NotificationHelper reads this as the activity that opens when the notification is tapped;
     * reading it before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var audioServiceNotificationIntentClass: Class<*>
        private set

    internal var chromeCastEnabled = false
        private set

    /**
     * StreamPlayerCastOptionsProvider reads this; the default here matches init's default, so it
     * holds the same value whether or not init overrides it.
     */
    internal var chromeCastReceiverApplicationId: String = "CC1AD845"
        private set

    internal var muxEnvKey: String? = null
        private set

    fun init(
        serverUrl: String = STREAM_SERVER_URL,
        chromeCastEnabled: Boolean,
        chromeCastReceiverApplicationId: String = "CC1AD845",
        muxEnvKey: String? = null,
        audioServiceNotificationIntentClass: Class<*>
    ) {
        this.serverUrl = serverUrl
        this.chromeCastEnabled = chromeCastEnabled
        this.chromeCastReceiverApplicationId = chromeCastReceiverApplicationId
        this.muxEnvKey = muxEnvKey
        this.audioServiceNotificationIntentClass = audioServiceNotificationIntentClass
    }

    fun startActivity(context: Context, entryId: String, kSession: String, title: String? = null) {
        val intent = StreamVideoPlayerActivity.getIntent(
            context = context,
            entryId = entryId,
            kSession = kSession,
            partnerId = StreamCore.partnerId,
            serverUrl = serverUrl,
            title = title
        )
        context.startActivity(intent)
    }

    fun startAudioService(
        context: Context,
        entryId: String,
        kSession: String,
        title: String?,
        description: String?,
        thumbnailUrl: String?,
        onError: (error: Throwable) -> Unit = {}
    ) {
        val notification = StreamPlayerAudioService.getIntent(
            context = context,
            entryId = entryId,
            kSession = kSession,
            partnerId = StreamCore.partnerId,
            serverUrl = serverUrl,
            title = title,
            description = description,
            thumbnailUrl = thumbnailUrl
        )
        // startService can throw. The default onError is empty, so such a failure is silently
        // dropped unless the caller supplies a handler.
        runCatching {
            context.startService(notification)
        }.onFailure {
            onError(it)
        }
    }

    /**
     * Each call builds a new binder around the given activity and connection.
     */
    fun getAudioServiceBinder(activity: ComponentActivity, connection: ServiceConnection) =
        StreamPlayerAudioServiceBinder(
            activity = activity,
            connection = connection
        )
}
