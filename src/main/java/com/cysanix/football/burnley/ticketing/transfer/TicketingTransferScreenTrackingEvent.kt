/*
 * Screen tracking event with screen name Transfer and class Tickets, passing its duration to the
 * base screen event.
 */
package com.cysanix.football.burnley.ticketing.transfer

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class TicketingTransferScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Transfer",
    screenClass = "Tickets",
    duration = duration
)
