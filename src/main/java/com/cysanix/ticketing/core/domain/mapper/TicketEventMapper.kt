/*
 * Turns a ticket list into events, one per (event id, source system) key.
 */
package com.cysanix.ticketing.core.domain.mapper

import com.belralin.icutils.utils.associateByList
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketEvent
import com.cysanix.ticketing.core.domain.models.TicketEventImpl

internal object TicketEventMapper {
    fun mapTickets(tickets: List<Ticket>): List<TicketEvent> =
        tickets.associateByList { it.sourceSystemEventId to it.sourceSystem }.mapNotNull {
            // Entries whose event id is null return null, and mapNotNull drops them; for example,
            // a key of (null, s1) yields no event. This check also keeps the !! below from
            // throwing.
            if (it.key.first == null) return@mapNotNull null
            TicketEventImpl(
                sourceSystem = it.key.second,
                sourceSystemEventId = it.key.first!!,
                tickets = it.value,
            )
        }
}
