/*
 * Describes a transfer by its id and code, together with the ticket details being transferred.
 */
package com.cysanix.ticketing.core.domain.models

interface TransferTicket {
    val id: String
    val code: String
    val ticket: TicketDetails
}
