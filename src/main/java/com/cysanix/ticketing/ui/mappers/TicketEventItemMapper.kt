package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.TicketEvent
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.ticketing.ui.entities.TicketTransferStatus

internal object TicketEventItemMapper {

    fun map(event: TicketEvent): TicketEventItem {
        // Throws NoSuchElementException for an event with no tickets. Event-level fields come from
        // the first ticket in the original order, not the sorted one.
        val firstTicket = event.tickets.first()
        // The id joins source system and event id with ":". Tickets sort non-season before
        // season, then area, block, row and seat as text. Nulls become "" and sort first, and "10"
        // sorts before "9". The id comes last so equal seats still get a fixed order.
        return TicketEventItem(
            id = "${event.sourceSystem}:${event.sourceSystemEventId}",
            venue = firstTicket.venueName,
            eventId = event.sourceSystemEventId,
            sourceSystem = event.sourceSystem,
            eventName = firstTicket.eventName,
            dateTime = firstTicket.startDateTime,
            tickets = event.tickets
                .sortedWith(
                    compareBy<Ticket> { it.seasonTicket }
                        .thenBy { it.areaName ?: "" }
                        .thenBy { it.block ?: "" }
                        .thenBy { it.seatRow ?: "" }
                        .thenBy { it.seatNumber ?: "" }
                        .thenBy { it.id }
                )
                .map { ticket ->
                    mapTicket(ticket)
                },
        )
    }

    internal fun mapTicket(ticket: Ticket): TicketTransferInfoItem {
        // Worked out first because both the status and the transferable flag depend on it.
        val transferStatus = TicketTransferStatusMapper.mapTransferStatus(
            transferState = ticket.transferState,
            transferredTicketOwnerName = ticket.transferredTicketOwnerName
        )
        // A completed transfer is never transferable, even when the ticket's own flag is true.
        return TicketTransferInfoItem(
            id = ticket.id,
            ticketType = ticket.priceClass,
            status = TicketStatusMapper.mapStatus(ticket.status, transferStatus),
            transferStatus = transferStatus,
            transferable = ticket.transferable && transferStatus !is TicketTransferStatus.TransferComplete,
            seasonTicket = ticket.seasonTicket
        )
    }
}
