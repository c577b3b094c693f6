/*
 * Groups one event's tickets, deriving a count and expiry flags from their statuses once, at
 * construction.
 */
package com.cysanix.ticketing.ui.entities

import java.time.LocalDateTime

data class TicketEventItem(
    val id: String,
    val venue: String?,
    val eventId: String,
    val sourceSystem: String,
    val eventName: String?,
    val dateTime: LocalDateTime?,
    val tickets: List<TicketTransferInfoItem>
) {
    val numTickets = tickets.size

    /**
     * True for an empty ticket list, since all() holds when there are no elements.
     */
    val isExpired = tickets.all { it.status == TicketStatus.EXPIRED }

    /**
     * Also true for an empty list, and for any mix of expired and cancelled tickets.
     */
    val isExpiredOrCancelled = tickets.all {
        it.status == TicketStatus.EXPIRED || it.status == TicketStatus.CANCELLED
    }
}
