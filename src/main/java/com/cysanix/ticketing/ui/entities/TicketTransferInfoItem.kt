/*
 * Per-ticket transfer summary that joins the validity status, transfer progress and eligibility
 * flags.
 */
package com.cysanix.ticketing.ui.entities

data class TicketTransferInfoItem(
    val id: String,
    val ticketType: String?,
    val status: TicketStatus,
    val transferStatus: TicketTransferStatus,
    val transferable: Boolean,
    val seasonTicket: Boolean
)
