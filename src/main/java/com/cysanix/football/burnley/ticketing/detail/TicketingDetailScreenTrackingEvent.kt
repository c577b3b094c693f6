package com.cysanix.football.burnley.ticketing.detail

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

/**
 * Screen event for the ticket detail view, reported under the "Tickets" section.
 */
data class TicketingDetailScreenTrackingEvent(
    override val duration: Duration,
): TrackingEvent.Screen(
    screenName = "Detail View",
    duration = duration,
    section = "Tickets",
)
