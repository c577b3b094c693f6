/*
 * Holds one navigation bar preview case: ticket count, transfer flag and selected index.
 */
package com.cysanix.ticketing.ui.layouts

data class TicketsNavigationBarPreview(
    val numTickets: Int,
    val transferEnabled: Boolean,
    val currentTicketIndex: Int
)
