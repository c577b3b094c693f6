/*
 * The validity and lifecycle states a ticket can be in.
 */
package com.cysanix.ticketing.ui.entities

enum class TicketStatus {
    VALID,
    CANCELLED,
    BARCODE_PENDING,
    EXPIRED,
    WAIVER_REQUIRED,
    WAIVER_INVALID,
    TRANSFERRED
}
