package com.cysanix.football.burnley.matches.results

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

/**
 * Uses the same team-to-category mapping as TableContentTrackingEvent; keep both in step.
 */
data class ResultsContentTrackingEvent(
    val teamId: String,
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Results",
    duration = duration,
    previousScreen = null,
    // Tracking category derived from the team id; unknown ids count as the men's team
    section = when (teamId) {
        "t13771" -> "Women"
        "t19587" -> "U21"
        "t7601" -> "U18"
        else -> "Men"
    }
)
