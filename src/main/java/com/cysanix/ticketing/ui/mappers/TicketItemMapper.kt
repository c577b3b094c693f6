package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import com.cysanix.ticketing.ui.entities.TicketItem

internal object TicketItemMapper {

    /**
     * Maps one ticket for display. nfcUrl is passed through unchanged, and the year is always
     * turned into text.
     */
    fun map(
        ticket: Ticket,
        nfcUrl: String?,
        config: TicketingClientConfig
    ): TicketItem {
        // The order matters. Status depends on transfer status, and waiver status depends on the
        // mapped status together with config. Reordering would need the earlier values first.
        val transferStatus = TicketTransferStatusMapper.mapTransferStatus(
            transferState = ticket.transferState,
            transferredTicketOwnerName = ticket.transferredTicketOwnerName
        )
        val status = TicketStatusMapper.mapStatus(ticket.status, transferStatus)

        return TicketItem(
            identifier = ticket.id,
            status = status,
            transferStatus = transferStatus,
            waiverStatus = TicketWaiverStatusMapper.mapWaiverStatus(status, config),
            startDateTime = ticket.startDateTime,
            barcode = ticket.barcode,
            barcodeType = ticket.barcodeType,
            barcodeVisibilityWindowHours = ticket.barcodeVisibilityWindowHours,
            eventName = ticket.eventName,
            sourceSystemEventId = ticket.sourceSystemEventId,
            sourceSystem = ticket.sourceSystem,
            venueName = ticket.venueName,
            priceClass = ticket.priceClass,
            sourceSystemId = ticket.sourceSystemId,
            entranceGate = ticket.entranceGate,
            areaName = ticket.areaName,
            block = ticket.block,
            seatRow = ticket.seatRow,
            seatNumber = ticket.seatNumber,
            nfcUrl = nfcUrl,
            seasonTicket = ticket.seasonTicket,
            year = ticket.year.toString(),
        )
    }

}
