/*
 * Screen tracking event for the onboarding Location page, carrying a duration and no extra
 * properties.
 */
package com.cysanix.football.burnley.onboarding.location

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class OnboardingLocationScreenTrackingEvent(override val duration: Duration) :
  TrackingEvent.Screen(
    screenName = "Location",
    duration = duration,
    properties = emptyMap(),
    section = "onboarding",
  )
