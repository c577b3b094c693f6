/*
 * Sample share items for previews. One has every field filled; the other leaves its optional
 * fields empty or null, so both kinds of missing value are covered.
 */
@file:JvmName("TicketShareInfoItemKt")

package com.cysanix.ticketing.ui.entities

/**
 * This is a top-level val, so Java code reads it through a static getter on the class named
 * TicketShareInfoItemKt.
 */
val TICKETING_TEST_DATA_TICKET_SHARE_INFO_ITEM = listOf(
    TicketShareInfoItem(
        id = "1",
        sourceSystemId = "42JS973LAV",
        ticketType = "Adult - Gold",
        entrance = "North Gate",
        stand = "North Stand",
        block = "N124",
        row = "32",
        seat = "323",
        ticketTransferId = ""
    ),
    TicketShareInfoItem(
        id = "1",
        sourceSystemId = "42JS973LAV",
        ticketType = "",
        entrance = null,
        stand = "",
        block = null,
        row = "",
        seat = null,
        ticketTransferId = ""
    )
)
