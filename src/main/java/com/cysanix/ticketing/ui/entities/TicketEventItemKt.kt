package com.cysanix.ticketing.ui.entities

import java.time.LocalDateTime

/**
 * Dates come from LocalDateTime.now(), so what a preview shows depends on when it runs. The first
 * two events fall one day in the past, the next two fall one day ahead, and the last has no date.
 * Every entry repeats id "123" and eventId "ABC", so anything keyed on those values cannot tell
 * the entries apart. No ticket is EXPIRED or CANCELLED, so isExpired and isExpiredOrCancelled are
 * false for every entry. Each three-ticket list has one NotTransferred, one TransferCodeGenerated
 * and one TransferComplete ticket. The single-ticket events differ only in their transfer flag:
 * one is not transferable, and the other is transferable. No ticket is a season ticket. The last
 * event pairs an empty venue with a null name and date, which covers the blank and missing fields.
 */
val TICKETING_TEST_DATA_TICKET_EVENT_ITEM = listOf(
    TicketEventItem(
        id = "123",
        venue = "Venue",
        eventId = "ABC",
        sourceSystem = "SOURCE",
        eventName = "Event Name",
        dateTime = LocalDateTime.now().minusDays(1),
        tickets = listOf(
            TicketTransferInfoItem(
                id = "1",
                ticketType = "Ticket Type 1",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.NotTransferred,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "2",
                ticketType = "Ticket Type 2",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.TransferCodeGenerated,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "3",
                ticketType = "Ticket Type 3",
                status = TicketStatus.TRANSFERRED,
                transferStatus = TicketTransferStatus.TransferComplete("Other Person"),
                transferable = false,
                seasonTicket = false,
            ),
        )
    ),
    TicketEventItem(
        id = "123",
        venue = "Venue",
        eventId = "ABC",
        sourceSystem = "SOURCE",
        eventName = "Event Name",
        dateTime = LocalDateTime.now().minusDays(1),
        tickets = listOf(
            TicketTransferInfoItem(
                id = "1",
                ticketType = "Ticket Type 1",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.NotTransferred,
                transferable = false,
                seasonTicket = false,
            ),
        )
    ),
    TicketEventItem(
        id = "123",
        venue = "Venue",
        eventId = "ABC",
        sourceSystem = "SOURCE",
        eventName = "Event Name",
        dateTime = LocalDateTime.now().plusDays(1),
        tickets = listOf(
            TicketTransferInfoItem(
                id = "1",
                ticketType = "Ticket Type 1",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.NotTransferred,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "2",
                ticketType = "Ticket Type 2",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.TransferCodeGenerated,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "3",
                ticketType = "Ticket Type 3",
                status = TicketStatus.TRANSFERRED,
                transferStatus = TicketTransferStatus.TransferComplete("Other Person"),
                transferable = false,
                seasonTicket = false,
            ),
        )
    ),
    TicketEventItem(
        id = "123",
        venue = "Venue",
        eventId = "ABC",
        sourceSystem = "SOURCE",
        eventName = "Event Name",
        dateTime = LocalDateTime.now().plusDays(1),
        tickets = listOf(
            TicketTransferInfoItem(
                id = "1",
                ticketType = "Ticket Type 1",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.NotTransferred,
                transferable = true,
                seasonTicket = false,
            ),
        )
    ),
    TicketEventItem(
        id = "123",
        venue = "",
        eventId = "ABC",
        sourceSystem = "SOURCE",
        eventName = null,
        dateTime = null,
        tickets = listOf(
            TicketTransferInfoItem(
                id = "1",
                ticketType = "Ticket Type 1",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.NotTransferred,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "2",
                ticketType = "Ticket Type 2",
                status = TicketStatus.VALID,
                transferStatus = TicketTransferStatus.TransferCodeGenerated,
                transferable = true,
                seasonTicket = false,
            ),
            TicketTransferInfoItem(
                id = "3",
                ticketType = "Ticket Type 3",
                status = TicketStatus.TRANSFERRED,
                transferStatus = TicketTransferStatus.TransferComplete("Other Person"),
                transferable = false,
                seasonTicket = false,
            ),
        )
    ),
)
