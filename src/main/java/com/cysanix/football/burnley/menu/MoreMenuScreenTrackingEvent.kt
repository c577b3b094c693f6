/*
 * Screen-view tracking event for the More Menu, with no previous screen and a caller-supplied
 * duration.
 */
package com.cysanix.football.burnley.menu

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

data class MoreMenuScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "More Menu",
    duration = duration,
    previousScreen = null,
    section = "More Menu"
)
