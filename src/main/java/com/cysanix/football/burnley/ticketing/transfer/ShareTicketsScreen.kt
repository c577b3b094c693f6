/*
 * Shows the share step of a ticket transfer as one scrolling list built only from a
 * TicketingTransferViewModel.ViewState. The list shows, in order, the event header, a description,
 * an instruction box that counts the selected tickets, a share button, one read-only row per
 * selected ticket and a finish button. The screen keeps no state of its own: it reads viewState
 * and passes taps to onShareClicked and onFinishClicked. The caller must set
 * viewState.ticketsShared to true before the finish button can be tapped.
 */
package com.cysanix.football.burnley.ticketing.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.burnleyTicketShareInfoStyle
import com.cysanix.ticketing.ui.layouts.InfoLayout
import com.cysanix.ticketing.ui.layouts.InfoLayoutStyle
import com.cysanix.ticketing.ui.layouts.TicketShareInfoLayout
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.LocalTicketingThemeScope

import java.time.format.DateTimeFormatter

@Composable
internal fun ShareTicketsScreen(
    modifier: Modifier = Modifier,
    viewState: TicketingTransferViewModel.ViewState,
    onShareClicked: () -> Unit,
    onFinishClicked: () -> Unit,
) {
    // Null when the event info or its data is absent; every header field below falls back to an
    // empty string, so the header still shows, only blank.
    val ticketEventInfo = viewState.ticketEventInfo?.data
    val selectedTickets = viewState.selectedTickets
    val dateTimePattern = "E, d MMM"
    val timePattern = "h:mm a"
    // Keyed on ticketEventInfo, so the pattern runs again only when the event info changes; "E, d
    // MMM" gives text such as "Sat, 3 Feb", which is later uppercased to "SAT, 3 FEB", and the
    // formatter uses the default locale.
    val formatDateString = remember(ticketEventInfo) {
        ticketEventInfo?.dateTime?.format(DateTimeFormatter.ofPattern(dateTimePattern)) ?: ""
    }
    // "h:mm a" gives text such as "3:00 PM", or an empty string when there is no event or no
    // dateTime.
    val formatTimeString = remember(ticketEventInfo) {
        ticketEventInfo?.dateTime?.format(DateTimeFormatter.ofPattern(timePattern)) ?: ""
    }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
    ) {
        item(key = "INFO") {
            // Two columns of equal weight split the row: event name and uppercased venue, aligned
            // to the start, then time and uppercased date, aligned to the end.
            Row(modifier = Modifier.fillMaxWidth()) {
                InfoLayout(
                    Modifier.weight(1f),
                    LocalTicketingThemeScope.current,
                    ticketEventInfo?.eventName?.toString() ?: "",
                    ticketEventInfo?.venue?.toString()?.uppercase() ?: "",
                    false,
                    Alignment.Start,
                    InfoLayoutStyle.default().copy(
                        textColor = TicketingTheme.colors.typePrimary,
                        textStyle = TicketingTheme.typography.subHeadline,
                        labelTextColor = TicketingTheme.colors.typeSecondary
                    )
                )
                InfoLayout(
                    Modifier.weight(1f),
                    LocalTicketingThemeScope.current,
                    formatTimeString,
                    formatDateString.uppercase(),
                    false,
                    Alignment.End,
                    InfoLayoutStyle.default().copy(
                        textColor = TicketingTheme.colors.typePrimary,
                        textStyle = TicketingTheme.typography.subHeadline,
                        labelTextColor = TicketingTheme.colors.typeSecondary
                    )
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
        item(key = "DESCRIPTION") {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.ticketing_share_code_description),
                color = TicketingTheme.colors.typePrimary,
                style = BurnleyTheme.typography.callout,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        item(key = "INSTRUCTIONS") {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TicketingTheme.colors.surface)
            ) {
                // The selected-ticket count is passed as the format argument, so the text reflects
                // how many tickets are being shared, for example 2 for two selected tickets.
                Text(
                    text = stringResource(R.string.ticketing_share_code_instructions, selectedTickets.size),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = TicketingTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.callout
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Taps only call onShareClicked; any change to ticketsShared that unlocks the finish
            // button must come back through viewState.
            BurnleyButtonLayout(
                modifier = modifier,
                text = stringResource(R.string.ticketing_share_button),
                iconPainter = painterResource(com.cysanix.ticketing.ui.R.drawable.ticketing_ui_ic_share),
                onClick = onShareClicked
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        item(key = "LIST_HEADER") {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.ticketing_share_code_tickets_header),
                color = TicketingTheme.colors.typePrimary,
                style = TicketingTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // These rows have no key, so Compose tracks them by position; an empty selection adds no
        // rows but leaves the header text in place.
        items(count = selectedTickets.size) { idx ->
            selectedTickets[idx].let { ticket ->
                LocalTicketingThemeScope.current.TicketShareInfoLayout(
                    data = ticket,
                    showCheckbox = false,
                    isChecked = false,
                    style = burnleyTicketShareInfoStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        item(key = "FINISH") {
            Spacer(modifier = Modifier.height(24.dp))
            // Enabled is bound directly to viewState.ticketsShared, so the button stays disabled
            // until the view state reports that the share went through.
            BurnleyButtonLayout(
                modifier = modifier,
                text = stringResource(R.string.ticketing_share_finish),
                enabled = viewState.ticketsShared,
                onClick = onFinishClicked
            )
        }
    }
}
