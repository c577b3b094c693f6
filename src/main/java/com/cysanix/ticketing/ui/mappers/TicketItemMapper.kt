/*
 * Builds the full UI ticket item from a domain ticket and the client config. The transfer status
 * is worked out first, and the ticket status is derived from it. The waiver status then comes from
 * that ticket status and the config, so the three calls must run in this order. The other fields
 * are copied across, and the year is turned to text.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import com.cysanix.ticketing.ui.entities.TicketItem

internal object TicketItemMapper {

    fun map(
        ticket: Ticket,
        nfcUrl: String?,
        config: TicketingClientConfig
    ): TicketItem {
        val transferStatus = TicketTransferStatusMapper.mapTransferStatus(
            transferState = ticket.transferState,
            transferredTicketOwnerName = ticket.transferredTicketOwnerName
        )
        // A raw status outside the known set becomes TRANSFERRED when the transfer is complete,
        // otherwise VALID.
        val status = TicketStatusMapper.mapStatus(ticket.status, transferStatus)

        return TicketItem(
            id = ticket.id,
            status = status,
            transferStatus = transferStatus,
            waiverStatus = TicketWaiverStatusMapper.mapWaiverStatus(status, config),
            dateTime = ticket.startDateTime,
            barcodeContent = ticket.barcode,
            barcodeType = ticket.barcodeType,
            barcodeVisibilityWindowHours = ticket.barcodeVisibilityWindowHours,
            eventName = ticket.eventName,
            eventId = ticket.sourceSystemEventId,
            sourceSystem = ticket.sourceSystem,
            venue = ticket.venueName,
            ticketType = ticket.priceClass,
            ticketId = ticket.sourceSystemId,
            entrance = ticket.entranceGate,
            stand = ticket.areaName,
            block = ticket.block,
            row = ticket.seatRow,
            seat = ticket.seatNumber,
            nfcUrl = nfcUrl,
            seasonTicket = ticket.seasonTicket,
            year = ticket.year.toString(),
        )
    }

}
