/*
 * Renders the ticket-selection step of sharing from a view state: a description, a select-all
 * checkbox row, a scrolling list of tickets each with its own checkbox, and a share button at the
 * bottom. The composables hold no selection state of their own. Every tap goes out through the
 * callbacks, and checked states are read back from viewState.allTicketsSelected and
 * viewState.selectedTicketIds when the screen recomposes. ShareButtonsLayout takes only the
 * selected count and derives both the button label and whether the button is enabled.
 */
package com.cysanix.football.burnley.ticketing.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.burnleyTicketShareInfoStyle
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.layouts.TicketShareContent
import com.cysanix.ticketing.ui.layouts.TicketShareInfoLayout
import com.cysanix.ticketing.ui.theme.LocalTicketingThemeScope
import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * A checkbox here only changes after the caller updates viewState in response to a callback,
 * because every checked value is read straight from viewState.
 */
@Composable
internal fun SelectTicketsScreenContent(
    modifier: Modifier = Modifier,
    viewState: TicketingTransferViewModel.ViewState,
    onTicketSelected: (TicketShareInfoItem) -> Unit,
    onSelectAllTickets: () -> Unit,
    onShareSelectedTickets: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.ticketing_share_description),
            style = TicketingTheme.typography.subHeadline.copy(
                fontSize = 14.sp
            ),
            color = TicketingTheme.colors.typePrimary
        )

        Spacer(Modifier.height(24.dp))

        // The row's click and the checkbox's own change handler both call onSelectAllTickets, so
        // tapping the label or the box does the same thing. The checkbox's new Boolean is
        // discarded, so the caller decides whether this selects or clears all tickets.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentWidth()
                .clickable(onClick = onSelectAllTickets),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(2.dp))

            Checkbox(
                checked = viewState.allTicketsSelected,
                onCheckedChange = { onSelectAllTickets.invoke() },
                colors = CheckboxDefaults.colors(
                    checkedColor = TicketingTheme.colors.icon,
                    uncheckedColor = TicketingTheme.colors.icon,
                    checkmarkColor = TicketingTheme.colors.surface
                )
            )

            Text(
                text = stringResource(R.string.ticketing_share_redeem_select_all),
                style = TicketingTheme.typography.body,
                color = TicketingTheme.colors.typePrimary
            )
        }

        Spacer(Modifier.height(16.dp))

        // weight(1f) gives the list whatever height is left after the fixed header and button, so
        // the share button stays below the list however many tickets there are.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A row is checked when its item.id is in selectedTicketIds. A tap hands the whole
            // item to onTicketSelected, and adding or removing the id is left to the caller. The
            // same burnleyTicketShareInfoStyle goes to both the outer layout and the content slot
            // inside it.
            items(viewState.tickets) { item ->
                LocalTicketingThemeScope.current.TicketShareInfoLayout(
                    data = item,
                    isChecked = viewState.selectedTicketIds.contains(item.id),
                    onCheckChanged = {
                        onTicketSelected.invoke(item)
                    },
                    style = burnleyTicketShareInfoStyle,
                    contentSlot = {
                        LocalTicketingThemeScope.current.TicketShareContent(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style = burnleyTicketShareInfoStyle,
                            data = item
                        )
                    }
                )
            }
        }

        // The count comes from selectedTicketIds, not from the tickets list, so it reflects only
        // what is selected.
        ShareButtonsLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            selectedTicketCount = viewState.selectedTicketIds.size,
            onButtonClick = onShareSelectedTickets
        )

        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun ShareButtonsLayout(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    selectedTicketCount: Int
) {
    val context = LocalContext.current

    // A count of zero (or anything below one) disables the button and also picks the no-selection
    // text below.
    val isButtonEnabled = selectedTicketCount > 0

    // Keyed on selectedTicketCount, so the string is looked up again only when the count changes.
    // isButtonEnabled is derived from that same count, so it cannot go stale inside the cached
    // block.
    val buttonText = remember(selectedTicketCount) {
        if (!isButtonEnabled) {
            context.getString(R.string.tickets_share_button_template_no_tickets_selected)
        } else {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, with 3 selected, the quantity-3 form is chosen and 3 is
            // filled into its template.
            context.resources.getQuantityString(
                R.plurals.tickets_share_button_template,
                selectedTicketCount,
                selectedTicketCount
            )
        }
    }

    BurnleyButtonLayout(
        modifier = modifier,
        text = buttonText,
        enabled = isButtonEnabled,
        onClick = onButtonClick
    )
}
