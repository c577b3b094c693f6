/*
 * Holds one match ticket's event, date and seat fields, all nullable and defaulting to null.
 */
package com.cysanix.teamcard.core.models

/**
 * Unlike TicketsSummaryMatchApi, timestamp here is a stored field, not parsed from date.
 */
data class TicketsSummaryMatchItem (
    var id: String? = null,
    var eventId: String? = null,
    var description: String? = null,
    var date: String? = null,
    var stand: String? = null,
    var block: String? = null,
    var row: String? = null,
    var seat: String? = null,
    var timestamp: Long? = null
)
