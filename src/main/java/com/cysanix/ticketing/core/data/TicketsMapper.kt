/*
 * Converts domain tickets into database rows, either singly or as a list, copying each field under
 * the same name with no conversion. The list overload maps each ticket through the single-ticket
 * overload, keeping order and count.
 */
package com.cysanix.ticketing.core.data

import com.cysanix.ticketing.core.data.db.models.DbTicket
import com.cysanix.ticketing.core.domain.models.Ticket

/**
 * Holds no state, so callers use the object directly without creating an instance.
 */
object TicketsMapper {
    /**
     * Empty input gives an empty list, and duplicate tickets become duplicate rows because nothing
     * here merges them.
     */
    fun mapToDbModel(tickets: List<Ticket>): List<DbTicket> =
        tickets.map(::mapToDbModel)

    /**
     * Copies every field across under the same name; sourceSystem and sourceSystemId stay two
     * separate fields.
     */
    fun mapToDbModel(ticket: Ticket): DbTicket = DbTicket(
        id = ticket.id,
        status = ticket.status,
        metadata = ticket.metadata,
        startDateTime = ticket.startDateTime,
        eventName = ticket.eventName,
        venueName = ticket.venueName,
        price = ticket.price,
        priceClass = ticket.priceClass,
        priceBand = ticket.priceBand,
        entranceGate = ticket.entranceGate,
        seatNumber = ticket.seatNumber,
        seatRow = ticket.seatRow,
        block = ticket.block,
        areaName = ticket.areaName,
        sourceSystem = ticket.sourceSystem,
        sourceSystemId = ticket.sourceSystemId,
        sourceSystemEventId = ticket.sourceSystemEventId,
        seasonTicket = ticket.seasonTicket,
        transferable = ticket.transferable,
        transferState = ticket.transferState,
        transferredTicketOwnerName = ticket.transferredTicketOwnerName,
        barcode = ticket.barcode,
        barcodeType = ticket.barcodeType,
        barcodeVisibilityWindowHours = ticket.barcodeVisibilityWindowHours,
        year = ticket.year
    )
}
