package com.cysanix.football.burnley.squad

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

/**
 * The screen name is fixed when the event is built; for example, teamId "t7601" is tracked as
 * "U18" under "Squads".
 */
data class SquadScreenTrackingEvent(
    val teamId: String,
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = screenName(teamId),
    duration = duration,
    screenClass = null,
    section = "Squads"
) {
    companion object {
        // Maps the team id to the tracked squad name, defaulting to the men's squad
        private fun screenName(teamId: String): String {
            return when (teamId) {
                "t13771" -> "Women"
                "t19587" -> "U21"
                "t7601" -> "U18"
                else -> "Men"
            }
        }
    }
}
