/*
 * Data-class counterpart of TicketsSummaryDataApi that uses the Item types for member details and
 * matches.
 */
package com.cysanix.teamcard.core.models

data class TicketsSummaryDataItem(
    val memberDetails: TicketsSummaryMemberDetailsItem,
    val currentBalance: Int,
    val pendingBalance: Int,
    val lastAttended: List<TicketsSummaryMatchItem>,
    val nextGame: TicketsSummaryMatchItem
)
