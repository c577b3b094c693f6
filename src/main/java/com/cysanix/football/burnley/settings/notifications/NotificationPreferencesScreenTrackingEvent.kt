package com.cysanix.football.burnley.settings.notifications

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Only duration varies; screen name, class and null referrer stay fixed.
 */
data class NotificationPreferencesScreenTrackingEvent(
    override val duration: Duration,
) : TrackingEvent.Screen(
    screenName = "Notifications",
    duration = duration,
    referrerURL = null,
    screenClass = "Settings",
)
