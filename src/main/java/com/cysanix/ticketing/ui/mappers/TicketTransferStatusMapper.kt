/*
 * Maps the domain transfer state to the UI transfer status. The new owner's name is carried only
 * for a completed transfer.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.TicketTransferState
import com.cysanix.ticketing.ui.entities.TicketTransferStatus

internal object TicketTransferStatusMapper {

    fun mapTransferStatus(
        transferState: TicketTransferState,
        transferredTicketOwnerName: String?
    ): TicketTransferStatus {
        // Any state not listed here becomes NotTransferred. The owner name may be null and is
        // passed through unchanged.
        return when (transferState) {
            TicketTransferState.NON_TRANSFERABLE -> TicketTransferStatus.NotTransferable
            TicketTransferState.TRANSFER_PENDING -> TicketTransferStatus.TransferCodeGenerated
            TicketTransferState.TRANSFERRED -> TicketTransferStatus.TransferComplete(transferredTicketOwnerName)
            else -> TicketTransferStatus.NotTransferred
        }
    }

}
