package com.cysanix.football.burnley.ticketing.home

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Screen event for the ticketing home, reported under the "Tickets" landing page.
 */
data class TicketingHomeScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    name = "Home",
    duration = duration,
    landingPage = "Tickets",
)
