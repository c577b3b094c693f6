/*
 * Serializable API payload holding a ticket's transfer status, typed with the domain
 * TicketTransferState, and a nullable owner name.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.TicketTransferState
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTicketTransferState(
    val status: TicketTransferState,
    val ownerName: String?,
)
