/*
 * Immutable identity and seating details used to share a ticket; every location field and the
 * transfer id may be null.
 */
package com.cysanix.ticketing.ui.entities

data class TicketShareInfoItem(
    val id: String,
    val sourceSystemId: String,
    val ticketType: String?,
    val entrance: String?,
    val stand: String?,
    val block: String?,
    val row: String?,
    val seat: String?,
    val ticketTransferId: String?
)
