/*
 * Builds the home screen's tickets section as one column: an uppercase title, a single ticket
 * event card and a view-all button, with equal 16dp gaps above, between and below them. The ticket
 * card reports taps with transfer info only, so this layout adds its own ticketEventItem before
 * calling the caller's callbacks, and callers get both values. The preview renders the layout once
 * for each item from TicketEventItemPreviewProvider.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.BurnleyTicketingThemedPreview
import com.cysanix.football.burnley.ticketing.burnleyTicketEventStyle
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketEventItemPreviewProvider
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.ticketing.ui.layouts.TicketEventLayout
import com.cysanix.ticketing.ui.theme.LocalTicketingThemeScope

/**
 * The modifier parameter is applied only to the outer column. Each child starts from a fresh
 * Modifier, so the caller's size and padding settings never reach the title, card or button.
 */
@Composable
fun HomeTicketsLayout(
    modifier: Modifier = Modifier,
    ticketEventItem: TicketEventItem,
    onTicketClicked: (ticket: TicketEventItem, transferInfo: TicketTransferInfoItem) -> Unit,
    onTransferTicketClicked: (ticket: TicketEventItem, transferInfo: TicketTransferInfoItem) -> Unit,
    onViewAllTicketsClicked: () -> Unit,
) {
    // The caller's modifier chain comes before the theme background. Any padding the caller passes
    // therefore sits outside the coloured area rather than inside it.
    Column(
        modifier = modifier
            .background(BurnleyTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same 16dp spacer appears four times: at the top, after the title, after the card and
        // at the bottom. To change the rhythm of the section, change all of them together.
        Spacer(modifier = Modifier.height(16.dp))

        // Title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
            text = stringResource(id = R.string.home_tickets_title).uppercase(),
            style = BurnleyTheme.typography.title1,
            color = BurnleyTheme.colors.typePrimary,
        )

        // The card's click and transfer lambdas each receive only a TicketTransferInfoItem. They
        // are wrapped here so the event shown is always passed as the first argument.
        Spacer(modifier = Modifier.height(16.dp))

        // Ticket
        TicketEventLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
            scope = LocalTicketingThemeScope.current,
            event = ticketEventItem,
            style = burnleyTicketEventStyle,
            onTicketClicked = {
                onTicketClicked(ticketEventItem, it)
            },
            onTransferTicketClicked = {
                onTransferTicketClicked(ticketEventItem, it)
            },
        )

        // The view-all callback is passed straight to the button and takes no arguments, unlike
        // the ticket callbacks.
        Spacer(modifier = Modifier.height(16.dp))

        // View All Tickets Button
        BurnleyButtonLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
            text = stringResource(id = R.string.home_tickets_view_all_button),
            onClick = onViewAllTicketsClicked,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * DayNightPreviews together with the parameter provider produces day and night previews for every
 * sample ticket event item.
 */
@DayNightPreviews
@Composable
private fun PreviewHomeTickets(
    @PreviewParameter(TicketEventItemPreviewProvider::class) item: TicketEventItem
) {
    BurnleyTicketingThemedPreview {
        // The callbacks are empty lambdas because a preview has nowhere to navigate.
        HomeTicketsLayout(
            ticketEventItem = item,
            onTicketClicked = { _, _ -> },
            onTransferTicketClicked = { _, _ -> },
            onViewAllTicketsClicked = { },
        )
    }
}
