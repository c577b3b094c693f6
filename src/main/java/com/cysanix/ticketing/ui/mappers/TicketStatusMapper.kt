/*
 * Turns a raw ticket status string into the UI ticket status, using the transfer status only as a
 * fallback.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.ui.entities.TicketStatus
import com.cysanix.ticketing.ui.entities.TicketTransferStatus

internal object TicketStatusMapper {
    fun mapStatus(
        status: String,
        transferStatus: TicketTransferStatus
    ): TicketStatus {
        // Matching is exact and case-sensitive, so "expired" or "VALID" falls to else. Listed
        // statuses win even over a completed transfer.
        return when (status) {
            "EXPIRED" -> TicketStatus.EXPIRED
            "CANCELLED" -> TicketStatus.CANCELLED
            "BARCODE_PENDING" -> TicketStatus.BARCODE_PENDING
            "WAIVER_REQUIRED" -> TicketStatus.WAIVER_REQUIRED
            "WAIVER_INVALID" -> TicketStatus.WAIVER_INVALID
            else -> if (transferStatus is TicketTransferStatus.TransferComplete) TicketStatus.TRANSFERRED else TicketStatus.VALID
        }
    }
}
