/*
 * Holds one source system's event identity together with the detailed tickets belonging to that
 * event.
 */
package com.cysanix.ticketing.core.domain.models

data class TicketEventDetailsImpl(
    override val sourceSystem: String,
    override val sourceSystemEventId: String,
    override val tickets: List<TicketDetails>
) : TicketEventDetails
