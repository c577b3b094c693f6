/*
 * Renders one ticketed event as a clickable Material card: a header with the event name and venue
 * beside the time and date, a divider, then the event's tickets. TicketEventLayout formats the
 * event's date and time, then either shows the one ticket directly or shows a count row that
 * toggles an animated list of every ticket. Each ticket row is drawn by TicketEventTicketLayout,
 * which passes ticket and transfer clicks back up to the caller's callbacks. Whether the list is
 * expanded is held in saveable state local to each card.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketEventItemPreviewProvider
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.ticketing.ui.entities.TicketTransferStatus
import com.cysanix.ticketing.ui.orEmptyPlaceholder
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope
import java.time.format.DateTimeFormatter

/**
 * The opt-in is needed because the Material Card overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TicketEventLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    event: TicketEventItem,
    style: TicketEventStyle = TicketEventStyle.default(),
    onTicketClicked: (TicketTransferInfoItem) -> Unit,
    onTransferTicketClicked: (TicketTransferInfoItem) -> Unit
) {
    // Both strings are cached per event, and a null dateTime stays null so that the placeholder is
    // shown instead.
    val date = remember(event) {
        event.dateTime?.format(DateTimeFormatter.ofPattern(style.dateFormat))
    }
    val time = remember(event) {
        event.dateTime?.format(DateTimeFormatter.ofPattern(style.timeFormat))
    }
    val context = LocalContext.current
    // numTickets is passed twice: once to pick the plural form and once as the format argument
    // inserted into that form.
    val ticketCount = context.resources.getQuantityString(
        R.plurals.ticketing_ui_num_tickets_template,
        event.numTickets,
        event.numTickets
    )
    // Starts collapsed; rememberSaveable keeps the expanded state across configuration changes
    // such as rotation.
    var showAllTickets by rememberSaveable { mutableStateOf(false) }
    // Tapping the card opens the first ticket; with no tickets the tap does nothing.
    Card(
        onClick = { event.tickets.firstOrNull()?.let { onTicketClicked(it) } },
        shape = RoundedCornerShape(style.cornerRadius),
        border = style.border,
        backgroundColor = style.backgroundColor,
        elevation = style.elevation,
        modifier = modifier.then(
            if (event.isExpired) {
                // Expired events are drawn faded; the alpha is chained after the caller's
                // modifier, so it applies on top of whatever the caller passed.
                Modifier.alpha(style.expiredAlpha)
            } else {
                Modifier
            }
        ),
    ) {
        Column(
            modifier = Modifier.padding(style.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight lets the name and venue column take all remaining width, so the time
                // and date column keeps its natural size at the end.
                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = event.eventName.orEmptyPlaceholder(),
                    label = event.venue?.uppercase().orEmptyPlaceholder(),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )
                Spacer(Modifier.width(16.dp))
                // maxLines = 1 keeps the time and date from wrapping under a long event name.
                InfoLayout(
                    scope = scope,
                    text = time?.uppercase().orEmptyPlaceholder(),
                    label = date?.uppercase().orEmptyPlaceholder(),
                    showDivider = false,
                    horizontalAlignment = Alignment.End,
                    style = style.infoLayoutStyle,
                    maxLines = 1
                )
            }
            Spacer(Modifier.height(8.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = style.dividerColor,
                thickness = style.dividerSize
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Only exactly one ticket is shown inline. Zero tickets also take the collapsible
            // branch, where the count row still shows and the expanded list is empty.
            if (event.tickets.size == 1) {
                // Together with the spacer above, this gives 8dp between the divider and the
                // single ticket row.
                Spacer(modifier = Modifier.height(4.dp))
                TicketEventTicketLayout(
                    modifier = Modifier.fillMaxWidth(),
                    item = event.tickets.first(),
                    style = style,
                    onClick = { onTicketClicked(event.tickets.first()) },
                    onTransferTicketClicked = { onTransferTicketClicked(it) }
                )
            } else {
                // Both the row and its icon button flip the same flag; the button handles its own
                // click, so tapping it toggles once.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showAllTickets = !showAllTickets },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = ticketCount,
                        style = style.textStyle,
                        color = style.textColor
                    )
                    Spacer(Modifier.weight(1f).widthIn(min = 16.dp))
                    TicketingIconButton(
                        cornerRadius = style.buttonCornerRadius,
                        backgroundColor = style.buttonBackgroundColor,
                        onClick = { showAllTickets = !showAllTickets },
                        content = {
                            Icon(
                                painter = painterResource(
                                    if (!showAllTickets) R.drawable.ticketing_ui_ic_arrow_down
                                    else R.drawable.ticketing_ui_ic_arrow_up
                                ),
                                contentDescription = null,
                                tint = style.buttonContentColor
                            )
                        }
                    )
                }
                // Expanding from the top and shrinking toward it makes the list grow and retract
                // below the count row.
                AnimatedVisibility(
                    modifier = Modifier.fillMaxWidth(),
                    visible = showAllTickets,
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // Every ticket, including the first, gets a divider above it, so the list
                        // opens with a line under the count row.
                        event.tickets.forEach {
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = style.dividerColor,
                                thickness = style.dividerSize
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            TicketEventTicketLayout(
                                modifier = Modifier.fillMaxWidth(),
                                item = it,
                                style = style,
                                onClick = { onTicketClicked(it) },
                                onTransferTicketClicked = { onTransferTicketClicked(it) }
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TicketEventTicketLayout(
    modifier: Modifier = Modifier,
    item: TicketTransferInfoItem,
    style: TicketEventStyle,
    onClick: () -> Unit,
    onTransferTicketClicked: (TicketTransferInfoItem) -> Unit
) {
    val context = LocalContext.current
    // Season tickets wrap the type name, or the placeholder when it is null, in the season-ticket
    // template; other tickets show the name or placeholder as is.
    val ticketType = if (item.seasonTicket) {
        stringResource(
            R.string.ticketing_ui_ticket_info_season_ticket,
            item.ticketType ?: stringResource(R.string.ticketing_ui_ticket_type_placeholder)
        )
    } else {
        item.ticketType ?: stringResource(R.string.ticketing_ui_ticket_type_placeholder)
    }
    // Recomputed only when the status changes. NotTransferred yields an empty string, so the
    // second line stays in the layout but is blank; any other status resolves its info text
    // through the context.
    val transferInfo = remember(item.transferStatus) {
        if (item.transferStatus == TicketTransferStatus.NotTransferred) {
            ""
        } else {
            item.transferStatus.info.getValue(context)
        }
    }
    // Tapping anywhere on the row opens the ticket; the transfer button beside it has its own
    // handler.
    Row(
        modifier = modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ticketType,
                style = style.textStyle,
                color = style.textColor
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = transferInfo,
                style = style.transferInfoTextStyle,
                color = style.transferInfoTextColor
            )
        }
        // The weighted spacer pushes the transfer button to the end, and widthIn keeps at least
        // 16dp between it and the text.
        Spacer(Modifier.weight(1f).widthIn(min = 16.dp))
        // The button is disabled when the ticket is not transferable, so onTransferTicketClicked
        // is only reached for transferable tickets.
        TicketingIconButton(
            cornerRadius = style.buttonCornerRadius,
            backgroundColor = style.transferButtonBackgroundColor,
            enabled = item.transferable,
            onClick = { onTransferTicketClicked(item) },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ticketing_ui_ic_share),
                    contentDescription = null,
                    tint = style.transferButtonContentColor
                )
            }
        )
    }
    // This spacer is emitted into the caller's layout after the row. In the expanded list it
    // combines with the following 4dp spacer to give 8dp under each ticket.
    Spacer(Modifier.height(4.dp))
}

/**
 * One preview is rendered for each event the provider supplies; the TicketingTheme lambda's
 * receiver is passed on as the required theme scope.
 */
@Preview
@Composable
private fun PreviewTicketEventLayout(
    @PreviewParameter(TicketEventItemPreviewProvider::class) item: TicketEventItem
) {
    TicketingTheme {
        TicketEventLayout(
            modifier = Modifier.fillMaxWidth(),
            scope = this,
            event = item,
            onTicketClicked = {},
            onTransferTicketClicked = {},
        )
    }
}
