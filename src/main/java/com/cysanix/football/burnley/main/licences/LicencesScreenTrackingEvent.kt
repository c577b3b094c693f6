package com.cysanix.football.burnley.main.licences

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Only duration varies between instances; screen name and section are fixed.
 */
data class LicencesScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Licences",
    duration = duration,
    previousScreen = null,
    section = "Settings"
)
