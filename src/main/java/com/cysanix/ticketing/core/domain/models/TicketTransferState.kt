/*
 * Lists the transfer states a ticket can be in, from non-transferable through expired.
 */
package com.cysanix.ticketing.core.domain.models

enum class TicketTransferState {
    NON_TRANSFERABLE,
    NOT_TRANSFERRED,
    TRANSFER_PENDING,
    TRANSFERRED,
    EXPIRED
}
