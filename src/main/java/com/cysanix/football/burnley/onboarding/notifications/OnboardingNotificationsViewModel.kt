/*
 * Handles this screen's navigation and visit timing: startTracking creates a zero-duration event,
 * endTracking sends it with its duration calculated, and navigateToNextScreen emits the location
 * onboarding event.
 */
package com.cysanix.football.burnley.onboarding.notifications

import androidx.lifecycle.ViewModel
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.OnboardingLocationEvent
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject

class OnboardingNotificationsViewModel @Inject constructor(
    private val navigator: Navigator
) : ViewModel() {
    internal var trackingData: OnboardingNotificationsScreenTrackingEvent? = null

    fun navigateToNextScreen() {
        navigator.sendNavigationEvent(OnboardingLocationEvent)
    }

    fun startTracking() {
        trackingData = OnboardingNotificationsScreenTrackingEvent(duration = Duration.ZERO)
    }

    fun endTracking() {
        // If stop arrives without a prior start, trackingData is still null and nothing is sent.
        trackingData?.let { eventData ->
            ICTracker.trackingEventBus.sendTrackingEvent(eventData.withDurationCalculated())
        }
    }
}
