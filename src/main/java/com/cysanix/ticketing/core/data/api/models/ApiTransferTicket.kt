/*
 * Serializable transfer record that implements the domain TransferTicket contract, so decoded API
 * data can be passed wherever a TransferTicket is expected.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.TransferTicket
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTransferTicket(
    override val id: String,
    override val code: String,
    override val ticket: ApiTicketDetails
) : TransferTicket
