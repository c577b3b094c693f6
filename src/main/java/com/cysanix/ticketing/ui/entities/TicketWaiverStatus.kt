/*
 * The waiver states for a ticket: not required, required, valid or invalid.
 */
package com.cysanix.ticketing.ui.entities

enum class TicketWaiverStatus {
    WAIVER_NOT_REQUIRED,
    WAIVER_REQUIRED,
    WAIVER_VALID,
    WAIVER_INVALID
}
