/*
 * Ties an activity's lifecycle to a binding on StreamPlayerAudioService. When the activity is
 * created, it binds without auto-create, so a connection arrives only if the service has been
 * started. On connect, it sets up the service's player and forwards the event to the caller's
 * ServiceConnection. When the activity is destroyed, it stops the service, unbinds and removes its
 * observer.
 */
package com.cysanix.video.streamamg.player.audio

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class StreamPlayerAudioServiceBinder(
    private val activity: ComponentActivity,
    private val connection: ServiceConnection,
) {

    /**
     * Assigned only in onServiceConnected, and every use is guarded by isBound.
     */
    private lateinit var playerService: StreamPlayerAudioService

    var isBound = false
        private set

    fun stopService() {
        if (isBound) {
            playerService.stopSelf()
        }
    }

    fun pauseAudio() {
        if (isBound) {
            playerService.pauseAudio()
        }
    }

    fun resumeAudio() {
        if (isBound) {
            playerService.resumeAudio()
        }
    }

    private fun bindService() {
        val intent = Intent(activity, StreamPlayerAudioService::class.java)
        // Flag 0 means this bind does not create the service, which must be started separately.
        activity.bindService(intent, _connection, 0)
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)

            bindService()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)

            stopService()
            activity.unbindService(_connection)
            isBound = false
            activity.lifecycle.removeObserver(this)
        }
    }

    private val _connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            playerService =
                (service as StreamPlayerAudioService.ServiceBinder).service
            playerService.setupPlayer()
            isBound = true
            connection.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
            // Rebinds after an unexpected disconnect, and isBound stays false until the next
            // onServiceConnected.
            bindService()
            connection.onServiceDisconnected(name)
        }
    }

    /**
     * lifecycleObserver and _connection are declared above this block, so both are initialised
     * even if addObserver delivers onCreate at once.
     */
    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }
}
