/*
 * Summary payload with member details, current and pending balances, attended matches and the next
 * game.
 */
package com.cysanix.teamcard.core.models

class TicketsSummaryDataApi(
    val memberDetails: TicketsSummaryMemberDetailsApi,
    val currentBalance: Int,
    val pendingBalance: Int,
    val lastAttended: List<TicketsSummaryMatchApi>,
    val nextGame: TicketsSummaryMatchApi
)
