package com.cysanix.ticketing.core.domain.models

import java.time.LocalDateTime

interface Membership {
    val id: String
    val sourceSystemId: String
    val sourceSystemCustomerId: String?
    val name: String?
    val block: String?
    val areaName: String?
    val barcodeType: BarcodeType
    val barcode: String?
    val cardNumber: String?
    /**
     * The server may leave out any field but the ids, dates and flags; callers must handle nulls.
     */
    val year: Int?
    val seatRow: String?
    val seatNumber: String?
    val seasonTicket: Boolean
    /**
     * LocalDateTime carries no time zone or offset.
     */
    val startDateTime: LocalDateTime
    val endDateTime: LocalDateTime
    val entranceGate: String?
    val memberId: String?
    val loyaltyPoints: Double?
}
