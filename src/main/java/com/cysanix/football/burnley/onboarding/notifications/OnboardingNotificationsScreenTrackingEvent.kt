/*
 * Screen-view tracking event for the onboarding notifications page, carrying only the time spent
 * on it.
 */
package com.cysanix.football.burnley.onboarding.notifications

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class OnboardingNotificationsScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    screenName = "Notifications",
    duration = duration,
    properties = emptyMap(),
    section = "onboarding"
)
