/*
 * Exposes feature switches for account linking and unlinking, NFC passes, ticket transfer and
 * waivers, plus an optional transfer code length.
 */
package com.cysanix.ticketing.core.domain.models

interface TicketingClientConfig {
    val accountLinkingEnabled: Boolean
    val accountUnlinkingEnabled: Boolean
    val nfcPassEnabled: Boolean

    val ticketTransferCodeLength: Int?

    val ticketTransferEnabled: Boolean
    val ticketWaiverRequired: Boolean
}
