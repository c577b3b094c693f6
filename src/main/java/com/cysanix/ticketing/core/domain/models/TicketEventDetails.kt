/*
 * One event's source system, its non-null event id and its tickets.
 */
package com.cysanix.ticketing.core.domain.models

interface TicketEventDetails {
    val sourceSystem: String
    val sourceSystemEventId: String
    val tickets: List<TicketDetails>
}
