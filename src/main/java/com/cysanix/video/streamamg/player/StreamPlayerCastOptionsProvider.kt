/*
 * Gives the Cast framework its options. The receiver application id is read from StreamPlayer when
 * options are requested, so init should already have run by then. The media notification uses
 * default NotificationOptions.
 */
package com.cysanix.video.streamamg.player

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class StreamPlayerCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions: NotificationOptions = NotificationOptions.Builder()
            .build()
        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(StreamPlayer.chromeCastReceiverApplicationId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null registers no extra session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider?>? =
        null
}
