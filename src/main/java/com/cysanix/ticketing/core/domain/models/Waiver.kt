package com.cysanix.ticketing.core.domain.models

/**
 * The fan's answers to the waiver questions for one ticket.
 */
interface Waiver {
    val questions: List<WaiverQuestion>
}
