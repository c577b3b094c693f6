package com.cysanix.teamcard.core.models

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TicketsSummaryMatchApi constructor(
    var id: String,
    var eventId: String,
    val description: String,
    var date: String,
    var stand: String,
    var block: String,
    var row: String,
    var seat: String
) {
    val timestamp: Long
        get() {
            // Milliseconds follow a colon and 'Z' is matched literally, so the time is read in
            // UTC explicitly; a mismatch throws ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.parse(date)!!.time
        }
}
