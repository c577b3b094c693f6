/*
 * Draws the home list's match tickets row. HomeScreenTicketsContent wraps its typed item and the
 * three callbacks in a TicketsSection and invokes it immediately. The section draws a full-width
 * HomeTicketsLayout for the item's ticketEventItem. Ticket, transfer and view-all taps go to the
 * matching callback.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.home.components.HomeTicketsLayout
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem

/**
 * Both navigation callbacks take the event together with its transfer info. They are passed to
 * HomeTicketsLayout unchanged, so that layout supplies the arguments on each tap.
 */
internal class TicketsSection(
    private val item: HomeItem,
    private val navigateToTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    private val navigateToTransferTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    private val onViewAllTicketsClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Casts item to HomeItem.TicketWidget.Tickets, and another HomeItem would throw
        // ClassCastException. The typed parameter of HomeScreenTicketsContent rules that case out.
        HomeTicketsLayout(
            modifier = Modifier.fillMaxWidth(),
            ticketEventItem = (item as HomeItem.TicketWidget.Tickets).ticketEventItem,
            onTicketClicked = navigateToTicket,
            onTransferTicketClicked = navigateToTransferTicket,
            onViewAllTicketsClicked = onViewAllTicketsClicked,
        )
    }
}

/** The "your match tickets" row of the home list. */
@Composable
internal fun HomeScreenTicketsContent(
    item: HomeItem.TicketWidget.Tickets,
    navigateToTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    navigateToTransferTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    onViewAllTicketsClicked: () -> Unit,
) = TicketsSection(item, navigateToTicket, navigateToTransferTicket, onViewAllTicketsClicked)()
