package com.cysanix.football.burnley.ticketing.home

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Screen event for the ticketing home, reported under the "Tickets" section.
 */
data class TicketingHomeScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    screenName = "Home",
    duration = duration,
    section = "Tickets",
)
