/*
 * Models each stage of a ticket transfer, and each stage carries the string resource that
 * describes it. Three stages are singleton objects. The completed stage holds an optional
 * recipient and picks its text from that value. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.cysanix.ticketing.ui.entities

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.ticketing.ui.R

sealed class TicketTransferStatus {
    /**
     * Every subtype must supply the resource used to describe its stage.
     */
    abstract val info: StringResourceItem

    object NotTransferable : TicketTransferStatus() {
        override val info = StringResourceItem(R.string.ticketing_ui_transfer_status_not_transferable)
    }
    object NotTransferred : TicketTransferStatus() {
        override val info = StringResourceItem(R.string.ticketing_ui_transfer_status_not_transferred)
    }
    object TransferCodeGenerated : TicketTransferStatus() {
        override val info = StringResourceItem(R.string.ticketing_ui_transfer_status_transfer_in_progress)
    }
    /**
     * The info value is chosen once, at construction. A null or "" recipient gives the
     * unknown-recipient string, while a name is passed as an argument to the transferred string.
     * Because info is a body property, it plays no part in the generated equals or copy.
     */
    data class TransferComplete(val recipient: String?) : TicketTransferStatus() {
        override val info =
            if (!recipient.isNullOrEmpty()) StringResourceItem(R.string.ticketing_ui_transfer_status_transferred, recipient)
            else StringResourceItem(R.string.ticketing_ui_transfer_status_transferred_unknown)
    }
}
