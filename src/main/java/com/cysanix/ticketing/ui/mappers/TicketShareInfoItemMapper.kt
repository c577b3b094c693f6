package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TransferTicket
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem

internal object TicketShareInfoItemMapper {

    /**
     * A plain ticket has not been shared, so ticketTransferId is always null.
     */
    fun map(ticket: Ticket): TicketShareInfoItem {
        return TicketShareInfoItem(
            id = ticket.id,
            sourceSystemId = ticket.sourceSystemId,
            ticketType = ticket.priceClass,
            entrance = ticket.entranceGate,
            stand = ticket.areaName,
            block = ticket.block,
            row = ticket.seatRow,
            seat = ticket.seatNumber,
            ticketTransferId = null
        )
    }

    /**
     * id comes from the underlying ticket and ticketTransferId is the transfer's own id. The
     * two differ, so keep them apart.
     */
    fun map(transfer: TransferTicket): TicketShareInfoItem {
        return TicketShareInfoItem(
            id = transfer.ticket.id,
            sourceSystemId = transfer.ticket.sourceSystemId,
            ticketType = transfer.ticket.priceClass,
            entrance = transfer.ticket.entranceGate,
            stand = transfer.ticket.areaName,
            block = transfer.ticket.block,
            row = transfer.ticket.seatRow,
            seat = transfer.ticket.seatNumber,
            ticketTransferId = transfer.id
        )
    }

}
