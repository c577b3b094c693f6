/*
 * Sends each posted event through a PublishSubject, which reaches only current subscribers.
 */
package com.cysanix.tracker.core

import com.cysanix.tracker.core.models.BroadcastTrackingEvent
import io.reactivex.subjects.PublishSubject

class TrackingBroadcaster {
    val subject: PublishSubject<BroadcastTrackingEvent> = PublishSubject.create()

    fun post(event: BroadcastTrackingEvent) {
        subject.onNext(event)
    }
}
