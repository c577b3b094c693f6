/*
 * Serializable client-configuration model holding the ticket transfer code length, which may be
 * null.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiTicketingClientConfigTicketTransferConfiguration(val codeLength: Int?)
