/*
 * Renders the step of redeeming where the user picks tickets: an event header, a select-all
 * toggle, a scrolling list of checkable tickets, and a submit button whose label and enabled state
 * follow how many tickets are selected. RedeemTicketsSelectScreenContent reads everything from the
 * view model's ViewState and reports taps only through its three callbacks. It keeps no selection
 * state of its own, so a tap changes the screen only once the caller supplies a new ViewState.
 * RedeemButtonsLayout receives just the selected-id count and the redeem callback.
 */
package com.cysanix.football.burnley.ticketing.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.burnleyInfoLayoutStyle
import com.cysanix.football.burnley.ticketing.burnleyTicketShareInfoStyle
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.layouts.InfoLayout
import com.cysanix.ticketing.ui.layouts.TicketShareContent
import com.cysanix.ticketing.ui.layouts.TicketShareInfoLayout
import com.cysanix.ticketing.ui.theme.LocalTicketingThemeScope
import com.cysanix.ticketing.ui.theme.TicketingTheme

import java.time.format.DateTimeFormatter

/**
 * Stateless screen body. Which tickets show as checked comes entirely from
 * viewState.selectedTicketIds and viewState.allTicketsSelected, so the callbacks must lead to an
 * updated ViewState for any checkbox to change.
 */
@Composable
fun RedeemTicketsSelectScreenContent(
    modifier: Modifier = Modifier,
    viewState: TicketingRedeemViewModel.ViewState,
    onTicketClicked: (TicketShareInfoItem) -> Unit,
    onRedeemSelectedTickets: () -> Unit,
    onToggleAllTickets: () -> Unit,
) {
    // When the event info or its data is null, the function returns before emitting anything, so
    // the screen stays blank rather than showing a partial layout.
    val eventInfo = viewState.ticketEventInfo?.data ?: return

    // Keyed on eventInfo, so the date is formatted again only when a different event object
    // arrives. For example, a Saturday 7 September gives "Sat, 07 Sep" in an English locale,
    // because ofPattern uses the default locale. A null dateTime gives an empty string.
    val eventDate = remember(eventInfo) {
        eventInfo.dateTime?.format(DateTimeFormatter.ofPattern("EEE, dd MMM")) ?: ""
    }
    // The same dateTime at 15:00 formats as "3:00PM" or similar depending on locale. The header
    // uppercases it, so the AM/PM marker shows in capitals whatever case the locale produces.
    val eventTime = remember(eventInfo) {
        eventInfo.dateTime?.format(DateTimeFormatter.ofPattern("h:mma")) ?: ""
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        // Event Title + Venue
        InfoLayout(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            LocalTicketingThemeScope.current,
            eventInfo.eventName ?: "",
            (eventInfo.venue ?: "").uppercase(),
            false,
            style = burnleyInfoLayoutStyle
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Date + Time
        InfoLayout(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            LocalTicketingThemeScope.current,
            eventTime.uppercase(),
            eventDate.uppercase(),
            false,
            style = burnleyInfoLayoutStyle
        )

        Spacer(modifier = Modifier.height(24.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = TicketingTheme.colors.divider
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The whole row is clickable, so tapping the label also toggles. The Checkbox ignores the
        // value it is handed and calls the same toggle, so its checked state always comes back
        // from allTicketsSelected.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .clickable(onClick = onToggleAllTickets)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(2.dp))

            Checkbox(
                checked = viewState.allTicketsSelected,
                onCheckedChange = { onToggleAllTickets() },
                colors = CheckboxDefaults.colors(
                    checkedColor = TicketingTheme.colors.icon,
                    uncheckedColor = TicketingTheme.colors.icon,
                    checkmarkColor = TicketingTheme.colors.surface
                )
            )

            Text(
                text = stringResource(R.string.ticketing_share_redeem_select_all),
                color = TicketingTheme.colors.typePrimary,
                style = TicketingTheme.typography.body
            )

            Spacer(Modifier.width(8.dp))
        }


        Spacer(modifier = Modifier.height(24.dp))

        // Tickets List
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
            // The list's weight(1f) gives it the column's leftover height, which keeps the redeem
            // button below it on screen. Each row's check state is a lookup of ticket.id in
            // selectedTicketIds, so two tickets sharing an id would check and uncheck together.
            items(viewState.tickets) { ticket ->
                LocalTicketingThemeScope.current.TicketShareInfoLayout(
                    data = ticket,
                    isChecked = viewState.selectedTicketIds.contains(ticket.id),
                    onCheckChanged = {
                        onTicketClicked(ticket)
                    },
                    style = burnleyTicketShareInfoStyle
                ) {
                    // The content slot draws the ticket's details inside the checkable row, using
                    // the same style as the row.
                    LocalTicketingThemeScope.current.TicketShareContent(
                        style = burnleyTicketShareInfoStyle,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        data = ticket
                    )
                }
            }
        }

        // The count comes from the selected ids, not from the list. Ids still selected but no
        // longer in viewState.tickets would still be counted.
        RedeemButtonsLayout(
            numTickets = viewState.selectedTicketIds.size,
            onButtonClick = onRedeemSelectedTickets
        )
    }

}

/**
 * Bottom action bar. It turns the selection count into the button label and enabled flag, then
 * forwards clicks unchanged.
 */
@Composable
private fun RedeemButtonsLayout(numTickets: Int, onButtonClick: () -> Unit) {
    val context = LocalContext.current

    // Zero uses a separate fixed string. Any other count goes through the plural resource, with
    // numTickets passed both to choose the form and as the format argument. For example, 1 picks
    // the "one" form and 3 picks "other" with 3 filled in.
    val buttonText = remember(numTickets) {
        if (numTickets == 0) {
            context.getString(R.string.ticketing_redeem_submit_button_zero)
        } else {
            context.resources.getQuantityString(
                R.plurals.ticketing_redeem_submit_button_template,
                numTickets,
                numTickets
            )
        }
    }

    // The button is disabled at zero, so onButtonClick is only reachable once at least one ticket
    // is selected.
    val enabled = remember(numTickets) {
        numTickets > 0
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = TicketingTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BurnleyButtonLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = buttonText,
            enabled = enabled,
            onClick = onButtonClick
        )
    }
}
