/*
 * Screen event for the Match Centre section's Lineup screen, carrying only the measured duration
 * and no subsection.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class MatchCentreLineupScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    screenName = "Lineup",
    duration = duration,
    subSection = null,
    section = "Match Centre",
)
