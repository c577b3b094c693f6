/*
 * Screen-view tracking event for the onboarding welcome page, carrying only the time spent on it.
 */
package com.cysanix.football.burnley.onboarding.welcome

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class OnboardingWelcomeScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Welcome",
    duration = duration,
    properties = emptyMap(),
    section = "onboarding"
)
