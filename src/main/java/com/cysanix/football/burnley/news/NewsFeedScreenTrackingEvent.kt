/*
 * Screen tracking event that always reports the screen name "Latest" with the given title and
 * duration.
 */
package com.cysanix.football.burnley.news

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class NewsFeedScreenTrackingEvent(override val title: String, override val duration: Duration) : TrackingEvent.Screen(
    "Latest",
    duration,
    title = title,
)
