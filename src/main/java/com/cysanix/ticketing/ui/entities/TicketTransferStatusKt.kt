/*
 * One sample for each transfer stage. The completed stage has a recipient, so the text with the
 * name appears.
 */
@file:JvmName("TicketTransferStatusKt")

package com.cysanix.ticketing.ui.entities

val TICKETING_TEST_DATA_TICKET_TRANSFER_STATUS = listOf(
    TicketTransferStatus.NotTransferable,
    TicketTransferStatus.NotTransferred,
    TicketTransferStatus.TransferCodeGenerated,
    TicketTransferStatus.TransferComplete(recipient = "Jordan Sample")
)
