/*
 * Screen tracking event for the team stats screen in the Stats section; only the duration varies
 * between instances.
 */
package com.cysanix.football.burnley.squad.stats.team

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

data class TeamStatsScreenTrackingEvent(override val duration: Duration): TrackingEvent.Screen(
    screenName = "Team Stats",
    duration = duration,
    section = "Stats"
)
