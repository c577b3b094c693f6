package com.cysanix.ticketing.core.domain.models

/**
 * The fan's tickets for one event, keyed by the source system and that system's event id, since an
 * event id is only unique within its source system.
 */
interface TicketEvent {
    val sourceSystem: String
    val sourceSystemEventId: String
    val tickets: List<Ticket>
}
