package com.cysanix.ticketing.core.data

import com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig

object ClientConfigMapper {
    /**
     * Copies each setting across one to one; the database model puts an "is" prefix on the boolean
     * flag names.
     */
    fun mapToDbModel(config: TicketingClientConfig) = DbTicketingClientConfig(
        isNfcPassEnabled = config.nfcPassEnabled,
        isTicketTransferEnabled = config.ticketTransferEnabled,
        isTicketWaiverRequired = config.ticketWaiverRequired,
        ticketTransferCodeLength = config.ticketTransferCodeLength,
        isAccountLinkingEnabled = config.accountLinkingEnabled,
        isAccountUnlinkingEnabled = config.accountUnlinkingEnabled
    )
}
