/*
 * Holds two app-wide channels. Screens push tracking events onto a bus without suspending. A state
 * flow holds the latest push provider registration and is null until it is first set. Callers read
 * only the read-only views; setPushNotificationProviderInfo is the only writer of the state.
 */
package com.cysanix.tracker2

import com.cysanix.tracker2.models.PushNotificationProviderInfo
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** Screens send their tracking events here; the app's trackers collect them. */
object ICTracker {

    /**
     * This is one instance for the whole process, so every sender and collector shares the same
     * bus.
     */
    val trackingEventBus = TrackingEventBus()

    private val _pushNotificationProviderInfo = MutableStateFlow<PushNotificationProviderInfo?>(null)
    val pushNotificationProviderInfo: StateFlow<PushNotificationProviderInfo?> = _pushNotificationProviderInfo.asStateFlow()

    fun setPushNotificationProviderInfo(info: PushNotificationProviderInfo) {
        _pushNotificationProviderInfo.value = info
    }

    class TrackingEventBus {
        /**
         * Replay is zero, so a collector that subscribes late sees only later events. Up to 64
         * unread events wait for slow collectors before the oldest is discarded.
         */
        private val _events = MutableSharedFlow<TrackingEvent>(
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        val events: SharedFlow<TrackingEvent> = _events.asSharedFlow()

        /** Never suspends: with no collector, or a slow one, the oldest events are dropped. */
        fun sendTrackingEvent(event: TrackingEvent) {
            _events.tryEmit(event)
        }
    }
}
