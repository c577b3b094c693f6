/*
 * Tracks a news index screen view under fixed section and screen names, carrying only its
 * duration.
 */
package com.cysanix.football.burnley.news

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class NewsIndexScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    section = "Latest",
    duration = duration,
    subSection = null,
    screenName = "Index"
)
