/*
 * Builds the venue, event name and start time header for an event, reading them from the first
 * ticket of either event shape.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.TicketEvent
import com.cysanix.ticketing.core.domain.models.TicketEventDetails
import com.cysanix.ticketing.ui.entities.TicketEventInfoItem

internal object TicketEventInfoItemMapper {

    fun map(event: TicketEvent): TicketEventInfoItem {
        // Only the first ticket is read. On an event with no tickets, first() throws
        // NoSuchElementException.
        val ticket = event.tickets.first()
        return TicketEventInfoItem(
            venue = ticket.venueName,
            eventName = ticket.eventName,
            dateTime = ticket.startDateTime
        )
    }

    fun map(event: TicketEventDetails): TicketEventInfoItem {
        val details = event.tickets.first()
        return TicketEventInfoItem(
            venue = details.venueName,
            eventName = details.eventName,
            dateTime = details.startDateTime
        )
    }

}
