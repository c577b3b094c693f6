/*
 * Tracking event for the "Home" screen, passing its duration to TrackingEvent.Screen.
 */
package com.cysanix.football.burnley.home

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class HomeScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen("Home", duration)
