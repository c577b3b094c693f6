/*
 * Supplies four fixed navigation bar cases to a parameterised Compose preview, which renders each
 * case separately.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * Covers the first, last and middle of three tickets, plus a single ticket; each index is
 * zero-based and below numTickets.
 */
class TicketsNavigationBarPreviewProvider : CollectionPreviewParameterProvider<TicketsNavigationBarPreview>(
    listOf(
        TicketsNavigationBarPreview(numTickets = 3, transferEnabled = true, currentTicketIndex = 0),
        TicketsNavigationBarPreview(numTickets = 3, transferEnabled = false, currentTicketIndex = 2),
        TicketsNavigationBarPreview(numTickets = 3, transferEnabled = false, currentTicketIndex = 1),
        TicketsNavigationBarPreview(numTickets = 1, transferEnabled = true, currentTicketIndex = 0),
    )
)
