package com.cysanix.ticketing.core.domain.models

import java.time.LocalDateTime

interface TicketDetails {
    val id: String
    val sourceSystem: String
    val sourceSystemId: String
    val eventName: String?
    val sourceSystemEventId: String?
    val venueName: String?
    val block: String?
    val areaName: String?
    val priceBand: String?
    val priceClass: String?
    /**
     * Has no time zone or offset. The server may leave out any field but the ids and flags.
     */
    val startDateTime: LocalDateTime?
    val year: Int?
    val seatRow: String?
    val seatNumber: String?
    val seasonTicket: Boolean
    val entranceGate: String?
    val price: Double?
}
