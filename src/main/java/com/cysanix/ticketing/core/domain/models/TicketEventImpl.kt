/*
 * Pairs a source system and its event id with that event's tickets, compared by value.
 */
package com.cysanix.ticketing.core.domain.models

data class TicketEventImpl(
    override val sourceSystem: String,
    override val sourceSystemEventId: String,
    override val tickets: List<Ticket>
) : TicketEvent
