package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TransferTicket
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem

internal object TicketShareInfoItemMapper {

    /**
     * A plain ticket has not been shared, so sharedTicketId is always null.
     */
    fun map(ticket: Ticket): TicketShareInfoItem {
        return TicketShareInfoItem(
            ticketId = ticket.id,
            sourceSystemId = ticket.sourceSystemId,
            priceClass = ticket.priceClass,
            entranceGate = ticket.entranceGate,
            areaName = ticket.areaName,
            block = ticket.block,
            seatRow = ticket.seatRow,
            seatNumber = ticket.seatNumber,
            sharedTicketId = null
        )
    }

    /**
     * ticketId comes from the underlying ticket and sharedTicketId is the transfer's own id. The
     * two differ, so keep them apart.
     */
    fun map(transfer: TransferTicket): TicketShareInfoItem {
        return TicketShareInfoItem(
            ticketId = transfer.ticket.id,
            sourceSystemId = transfer.ticket.sourceSystemId,
            priceClass = transfer.ticket.priceClass,
            entranceGate = transfer.ticket.entranceGate,
            areaName = transfer.ticket.areaName,
            block = transfer.ticket.block,
            seatRow = transfer.ticket.seatRow,
            seatNumber = transfer.ticket.seatNumber,
            sharedTicketId = transfer.id
        )
    }

}
