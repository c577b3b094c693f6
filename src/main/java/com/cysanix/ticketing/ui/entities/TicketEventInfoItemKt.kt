/*
 * Supplies two fixed sample event info items for previews.
 */
package com.cysanix.ticketing.ui.entities

import java.time.LocalDateTime

/**
 * The first entry has an overlong name to test text that does not fit, and the fixed dates make
 * previews the same on every run.
 */
val TICKETING_TEST_DATA_TICKET_EVENT_INFO_ITEM = listOf(
    TicketEventInfoItem(
        venue = "Lord's",
        eventName = "The Hundred Finals which is really really quite long and hard to show",
        dateTime = LocalDateTime.of(2021, 8, 21, 15, 0, 0)
    ),
    TicketEventInfoItem(
        venue = "A venue",
        eventName = "The Hundred Finals",
        dateTime = LocalDateTime.of(2022, 8, 21, 15, 0, 0)
    )
)
