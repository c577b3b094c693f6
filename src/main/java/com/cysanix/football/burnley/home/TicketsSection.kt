package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.home.components.HomeTicketsLayout
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem

/**
 * item must be HomeItem.TicketWidget.Tickets. Any other subtype throws ClassCastException each
 * time this is composed.
 */
internal class TicketsSection(
    private val item: HomeItem,
    private val navigateToTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    private val navigateToTransferTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    private val onViewAllTicketsClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeTicketsLayout(
            modifier = Modifier.fillMaxWidth(),
            event = (item as HomeItem.TicketWidget.Tickets).ticketEventItem,
            navigateToTicket = navigateToTicket,
            navigateToTransferTicket = navigateToTransferTicket,
            onViewAllTicketsClicked = onViewAllTicketsClicked,
        )
    }
}
