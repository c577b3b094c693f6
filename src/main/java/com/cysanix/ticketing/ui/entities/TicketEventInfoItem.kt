/*
 * Holds the venue, name and date-time shown for an event, each nullable.
 */
package com.cysanix.ticketing.ui.entities

import java.time.LocalDateTime

data class TicketEventInfoItem(
    val venue: String?,
    val eventName: String?,
    val dateTime: LocalDateTime?
)
