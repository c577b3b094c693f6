/*
 * Builds shareable text for a ticket event. The first line is a localized template filled with a
 * plural ticket prefix for numTickets, the client name and the share code. The second line holds
 * the event name, date and venue, joined with commas, and leaves out any part that is missing or
 * blank.
 */
package com.cysanix.ticketing.ui.utils

import android.content.Context
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.TicketEventInfoItem
import java.time.format.DateTimeFormatter

fun generateShareCopy(context: Context, ticketEventInfoItem: TicketEventInfoItem, clientName: String, numTickets: Int, shareCode: String): String {
    val numTicketsPrefix = context.resources.getQuantityString(R.plurals.ticketing_ui_share_template_tickets_prefix, numTickets)
    val templateGeneralInfo = context.getString(R.string.ticketing_ui_share_template_general_info, numTicketsPrefix, clientName, shareCode)
    val event = ticketEventInfoItem.eventName ?: ""
    // Formats as two-digit day/month/year. A null dateTime gives null here, so the date is skipped
    // below.
    val datetime = ticketEventInfoItem.dateTime?.format(DateTimeFormatter.ofPattern("dd/MM/yy"))
    val venue = ticketEventInfoItem.venue ?: ""
    // A blank venue leaves a trailing ", ". Trimming, removing the comma, then trimming again
    // strips it, so "Name, " becomes "Name".
    val eventInfoString = buildString {
        if (event.isNotBlank()) {
            append("$event, ")
        }

        if (datetime?.isNotBlank() == true) {
            append("$datetime, ")
        }

        if (venue.isNotBlank()) {
            append(venue)
        }
    }.trim().removeSuffix(",").trim()

    return buildString {
        append(templateGeneralInfo)
        append("\n")
        append(eventInfoString)
    }
}
