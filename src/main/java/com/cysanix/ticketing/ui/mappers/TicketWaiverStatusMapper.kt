/*
 * Turns a ticket's status into the waiver status shown in the UI. The client config matters only
 * when deciding whether a valid ticket counts as a valid waiver.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import com.cysanix.ticketing.ui.entities.TicketStatus
import com.cysanix.ticketing.ui.entities.TicketWaiverStatus

internal object TicketWaiverStatusMapper {

    fun mapWaiverStatus(
        status: TicketStatus,
        config: TicketingClientConfig
    ): TicketWaiverStatus {
        return when {
            status == TicketStatus.WAIVER_REQUIRED -> TicketWaiverStatus.WAIVER_REQUIRED
            status == TicketStatus.WAIVER_INVALID -> TicketWaiverStatus.WAIVER_INVALID
            // The branches are checked in order. The two waiver-specific statuses win regardless
            // of config. VALID maps to WAIVER_VALID only when waivers are required, so any other
            // combination falls to WAIVER_NOT_REQUIRED.
            config.ticketWaiverRequired && status == TicketStatus.VALID -> TicketWaiverStatus.WAIVER_VALID
            else -> TicketWaiverStatus.WAIVER_NOT_REQUIRED
        }
    }
}
