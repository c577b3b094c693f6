/*
 * Screen-tracking event for the videos index; only the duration varies, while section and screen
 * name are both Clarets+.
 */
package com.cysanix.football.burnley.videos

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class VideosIndexScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    section = "Clarets+",
    duration = duration,
    screenName = "Clarets+"
)
