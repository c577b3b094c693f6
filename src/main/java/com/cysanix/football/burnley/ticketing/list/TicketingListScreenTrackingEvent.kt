/*
 * Reports the ticket list screen to the tracker as screen "List" in section "Tickets".
 */
package com.cysanix.football.burnley.ticketing.list

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class TicketingListScreenTrackingEvent(
    override val duration: Duration
): TrackingEvent.Screen(
    screenName = "List",
    duration = duration,
    section = "Tickets",
)
