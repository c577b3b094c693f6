/*
 * Screen tracking event for the player rankings screen in the Stats section; only the duration
 * varies between instances.
 */
package com.cysanix.football.burnley.squad.stats.players

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

data class PlayerStatsScreenTrackingEvent(override val duration: Duration): TrackingEvent.Screen(
    screenName = "Player Rankings",
    duration = duration,
    section = "Stats"
)
