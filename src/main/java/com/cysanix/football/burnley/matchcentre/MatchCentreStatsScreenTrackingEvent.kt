/*
 * Defines a screen tracking event that carries a measured duration, with the fixed screen name
 * "Stats" and section "Match Centre".
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

data class MatchCentreStatsScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Stats",
    duration = duration,
    section = "Match Centre"
)
