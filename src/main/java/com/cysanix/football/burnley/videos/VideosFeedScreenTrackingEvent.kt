/*
 * Screen-tracking event for one videos feed, filed under the Clarets+ section and named after the
 * given title.
 */
package com.cysanix.football.burnley.videos

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class VideosFeedScreenTrackingEvent(
    override val title: String,
    override val duration: Duration
) : TrackingEvent.Screen(
    section = "Clarets+",
    duration = duration,
    screenName = title
)
