package com.cysanix.football.burnley.settings.notifications

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Only duration varies; screen name, class and null previous screen stay fixed.
 */
data class NotificationPreferencesScreenTrackingEvent(
    override val duration: Duration,
) : TrackingEvent.Screen(
    screenName = "Notifications",
    duration = duration,
    previousScreen = null,
    screenClass = "Settings",
)
