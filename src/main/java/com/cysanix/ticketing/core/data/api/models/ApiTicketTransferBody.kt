/*
 * Serializable transfer request body that carries only a list of ids.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiTicketTransferBody(
    val ids: List<String>
)
