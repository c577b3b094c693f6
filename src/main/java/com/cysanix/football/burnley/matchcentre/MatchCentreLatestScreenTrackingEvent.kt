/*
 * Screen event for the Match Centre section's Latest screen, carrying only the measured duration
 * and no subsection.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class MatchCentreLatestScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    screenName = "Latest",
    duration = duration,
    subSection = null,
    section = "Match Centre",
)
