/*
 * Serializable API model that implements the domain TicketingClientConfig, taking three flags
 * straight from JSON and exposing the rest by reading its two nested configuration objects.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTicketingClientConfig(
    override val nfcPassEnabled: Boolean,
    override val ticketTransferEnabled: Boolean,
    override val ticketWaiverRequired: Boolean,
    val ticketTransferConfiguration: ApiTicketingClientConfigTicketTransferConfiguration,
    val accountLinkingConfiguration: ApiAccountLinkingConfiguration,
) : TicketingClientConfig {
    /**
     * Getters without backing fields are not serialized, so these values come only from the nested
     * objects and always match them.
     */
    override val ticketTransferCodeLength: Int?
        get() = ticketTransferConfiguration.codeLength

    override val accountLinkingEnabled: Boolean
        get() = accountLinkingConfiguration.accountLinkingEnabled

    override val accountUnlinkingEnabled: Boolean
        get() = accountLinkingConfiguration.accountUnlinkingEnabled
}
