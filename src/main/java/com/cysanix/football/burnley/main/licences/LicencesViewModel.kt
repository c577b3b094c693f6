/*
 * Keeps the licences screen's tracking event from screen creation until destruction. startTracking
 * creates the event with zero duration. endTracking passes it through withDurationCalculated and
 * sends the result on the tracker bus.
 */
package com.cysanix.football.burnley.main.licences

import androidx.lifecycle.ViewModel
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject

@HiltViewModel
class LicencesViewModel @Inject constructor() : ViewModel() {
    var trackingData: LicencesScreenTrackingEvent? = null

    fun startTracking() {
        trackingData = LicencesScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        // Sends nothing if startTracking never ran. The field is not cleared, so a second call
        // sends again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }
}
