/*
 * Draws a flat bar for paging through a set of tickets and starting a transfer. When there is more
 * than one ticket, left and right arrow buttons flank a position label. Their enabled states come
 * from the zero-based current index and the ticket count. Clicks are only reported through the
 * callbacks, so the caller must change currentTicketIndex itself. A transfer button sits at the
 * trailing edge, gated by transferEnabled, and all colors, shapes, padding and text styles come
 * from TicketsNavigationBarStyle.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

@Composable
fun TicketsNavigationBar(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    currentTicketIndex: Int,
    numTickets: Int,
    transferEnabled: Boolean,
    onPreviousTicketClicked: () -> Unit,
    onNextTicketClicked: () -> Unit,
    onTransferTicketsClicked: () -> Unit,
    style: TicketsNavigationBarStyle = TicketsNavigationBarStyle.default(),
) {
    // The index is zero-based, so one is added for display: index 0 of 3 tickets passes 1 and 3 as
    // the format arguments.
    val label = stringResource(
        id = R.string.ticketing_ui_label_ticket_current_index,
        currentTicketIndex + 1,
        numTickets
    )

    // Keyed on the index so the flag is recomputed only when it changes; Previous is disabled only
    // on the first ticket.
    val previousButtonEnabled = remember(currentTicketIndex) {
        currentTicketIndex != 0
    }

    // Next is disabled only on the last ticket: with 3 tickets, index 2 equals 3 - 1, so the flag
    // is false.
    val nextButtonEnabled = remember(currentTicketIndex, numTickets) {
        currentTicketIndex != numTickets - 1
    }

    // RectangleShape gives the bar square edges; only elevation and background come from the
    // style.
    Card(
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        shape = RectangleShape,
        elevation = style.elevation,
    ) {
        Row(
            modifier = Modifier.padding(style.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With zero or one ticket the arrows and label are not drawn at all, so the two
            // enabled flags only matter above one ticket.
            if (numTickets > 1) {
                TicketingIconButton(
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ticketing_ui_ic_arrow_left),
                            contentDescription = null,
                            tint = style.buttonPrimaryContentColor,
                        )
                    },
                    onClick = onPreviousTicketClicked,
                    cornerRadius = style.buttonCornerRadius,
                    enabled = previousButtonEnabled,
                    backgroundColor = style.buttonPrimaryBackgroundColor,
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = label,
                    color = style.labelTextColor,
                    style = style.labelTextStyle
                )

                Spacer(modifier = Modifier.width(8.dp))

                TicketingIconButton(
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ticketing_ui_ic_arrow_right),
                            contentDescription = null,
                            tint = style.buttonPrimaryContentColor,
                        )
                    },
                    onClick = onNextTicketClicked,
                    cornerRadius = style.buttonCornerRadius,
                    enabled = nextButtonEnabled,
                    backgroundColor = style.buttonPrimaryBackgroundColor,
                )
            }

            // Takes all leftover width, which keeps the transfer button at the trailing edge
            // whether or not the arrow group is shown.
            Spacer(modifier = Modifier.weight(1f))

            val buttonShape = RoundedCornerShape(style.buttonCornerRadius)
            // Disabled state keeps the secondary hue at 38% alpha instead of the default disabled
            // color.
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = style.buttonSecondaryBackgroundColor,
                contentColor = style.buttonSecondaryContentColor,
                disabledBackgroundColor = style.buttonSecondaryBackgroundColor.copy(alpha = 0.38f),
            )

            Button(
                onClick = onTransferTicketsClicked,
                shape = buttonShape,
                colors = buttonColors,
                enabled = transferEnabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                )
            ) {
                // Color is set on the Text directly, so it overrides the content color from
                // buttonColors.
                Text(
                    text = stringResource(id = R.string.ticketing_ui_transfer_tickets_button),
                    color = style.buttonSecondaryContentColor,
                    style = style.buttonTextStyle
                )
            }
        }
    }
}

/**
 * Renders one preview per case supplied by the provider, with no-op callbacks.
 */
@Preview
@Composable
private fun PreviewTicketsNavigationBar(
    @PreviewParameter(TicketsNavigationBarPreviewProvider::class) preview: TicketsNavigationBarPreview
) {
    TicketingTheme {
        // Inside TicketingTheme's content lambda, this is the receiver passed as the scope
        // argument.
        TicketsNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            scope = this,
            currentTicketIndex = preview.currentTicketIndex,
            numTickets = preview.numTickets,
            transferEnabled = preview.transferEnabled,
            onPreviousTicketClicked = {},
            onNextTicketClicked = {},
            onTransferTicketsClicked = {},
        )
    }
}
