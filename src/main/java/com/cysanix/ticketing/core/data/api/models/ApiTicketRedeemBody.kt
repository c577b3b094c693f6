/*
 * Redeem request body that pairs a code with ticket codes, which are serialized under the key ids.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTicketRedeemBody(
    val code: String,
    @SerialName("ids")
    val ticketCodes: List<String>
)
