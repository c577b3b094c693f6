/*
 * Screen tracking event with screen name Redeem and class Tickets, passing its duration to the
 * base event.
 */
package com.cysanix.football.burnley.ticketing.redeem

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class TicketingRedeemScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen(
    screenName = "Redeem",
    screenClass = "Tickets",
    duration = duration
)
