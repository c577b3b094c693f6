/*
 * Converts the domain ticketing client configuration into its database model by copying its six
 * settings field for field, with no defaults, validation or conversion applied.
 */
package com.cysanix.ticketing.core.data

import com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig

/**
 * Holds no state, so callers use the object directly without creating an instance.
 */
object ClientConfigMapper {
    /**
     * Copies each setting across one to one.
     */
    fun mapToDbModel(config: TicketingClientConfig) = DbTicketingClientConfig(
        nfcPassEnabled = config.nfcPassEnabled,
        ticketTransferEnabled = config.ticketTransferEnabled,
        ticketWaiverRequired = config.ticketWaiverRequired,
        ticketTransferCodeLength = config.ticketTransferCodeLength,
        accountLinkingEnabled = config.accountLinkingEnabled,
        accountUnlinkingEnabled = config.accountUnlinkingEnabled
    )
}
