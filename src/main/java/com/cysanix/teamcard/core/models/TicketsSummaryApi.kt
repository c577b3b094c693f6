/*
 * Summary response envelope returned by both TeamcardMemberService getSummary calls.
 */
package com.cysanix.teamcard.core.models

class TicketsSummaryApi(
    var data: TicketsSummaryDataApi
)
