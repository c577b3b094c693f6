/*
 * Screen-tracking event for the match centre commentary screen; only the duration varies, with
 * fixed names and no subsection.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

data class MatchCentreCommentaryScreenTrackingEvent(
    override val duration: Duration,
) : TrackingEvent.Screen(
    screenName = "Commentary",
    duration = duration,
    subSection = null,
    section = "Match Centre"
)
