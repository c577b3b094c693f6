/*
 * Renders one ticket as a styled card. Formatted date and time, an optional status message that
 * replaces the barcode, and an optional waiver-button label are each derived from the ticket and
 * remembered per ticket. The card then stacks a header row with the caller's logo slot and the
 * ticket type, and a central area that shows the status message, an NFC pass button or the barcode
 * with its raw text. Below that come the event and venue, date or season with the ticket id, a
 * seat grid, and finally the waiver button. TicketLayoutStyle supplies every color, shape and
 * size, and user actions leave only through the two callbacks.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.label
import com.cysanix.ticketing.ui.orEmptyPlaceholder
import com.cysanix.ticketing.ui.entities.TicketItem
import com.cysanix.ticketing.ui.entities.TicketItemPreviewProvider
import com.cysanix.ticketing.ui.entities.TicketStatus
import com.cysanix.ticketing.ui.entities.TicketWaiverStatus
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
public fun TicketLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    ticket: TicketItem,
    logoSlot: @Composable RowScope.() -> Unit,
    style: TicketLayoutStyle = TicketLayoutStyle.default(),
    onWaiverButtonClick: () -> Unit,
    onNfcPassClicked: (url: String) -> Unit
) {
    // Only the ticket is a key here, so a new style with a different dateFormat does not reformat
    // the cached string until the ticket changes. A null dateTime yields null, which is later
    // replaced by the date placeholder.
    val date = remember(ticket) {
        ticket.dateTime?.format(DateTimeFormatter.ofPattern(style.dateFormat))
    }

    val time = remember(ticket) {
        ticket.dateTime?.format(DateTimeFormatter.ofPattern(style.timeFormat))
    }

    // Resolved outside remember because stringResource is composable and remember's calculation
    // block does not allow composable calls. The resulting text is passed as a format argument to
    // several status messages below.
    val barcodeType = stringResource(ticket.barcodeType.label())

    // Checks run in order and the first matching status wins. For example, a CANCELLED ticket with
    // showBarcode false shows the cancelled message rather than the pending one. A null result
    // means no message, so the card falls through to the NFC or barcode branch. TRANSFERRED and
    // any status not listed with showBarcode true both end up null.
    val barcodeString: StringResourceItem? = remember(ticket) {
        if (ticket.status == TicketStatus.TRANSFERRED) return@remember null

        if (ticket.status == TicketStatus.CANCELLED) {
            return@remember StringResourceItem(resId = R.string.ticketing_ui_code_cancelled, barcodeType)
        }

        if (ticket.status == TicketStatus.EXPIRED) {
            return@remember StringResourceItem(resId = R.string.ticketing_ui_code_expired)
        }

        if (ticket.status == TicketStatus.WAIVER_REQUIRED) {
            return@remember StringResourceItem(resId = R.string.ticketing_ui_code_waiver_required, barcodeType)
        }

        if (ticket.status == TicketStatus.WAIVER_INVALID) {
            return@remember StringResourceItem(resId = R.string.ticketing_ui_code_waiver_invalid)
        }

        if (ticket.status == TicketStatus.BARCODE_PENDING || !ticket.showBarcode) {
            return@remember StringResourceItem(resId = R.string.ticketing_ui_code_pending, barcodeType)
        }

        null
    }

    // Both a valid and an invalid waiver get the same edit label. Any other waiver status maps to
    // null, which hides the button entirely.
    val waiverButtonTextRes = remember(ticket) {
        when (ticket.waiverStatus) {
            TicketWaiverStatus.WAIVER_REQUIRED -> R.string.ticketing_ui_waiver_button_required
            TicketWaiverStatus.WAIVER_VALID, TicketWaiverStatus.WAIVER_INVALID -> R.string.ticketing_ui_waiver_button_edit
            else -> null
        }
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(style.cornerRadius),
        backgroundColor = style.backgroundColor,
        border = style.border,
        elevation = style.elevation
    ) {
        Column(modifier = Modifier.padding(style.contentPadding)) {
            Row {
                logoSlot()

                // The weighted spacer takes all free width, pushing the ticket type info to the
                // right edge opposite the logo.
                Spacer(modifier = Modifier.weight(1f))

                InfoLayout(
                    scope = scope,
                    text = ticket.ticketType.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_ticket_type).uppercase(Locale.ROOT),
                    showDivider = false,
                    horizontalAlignment = Alignment.End,
                    style = style.infoLayoutStyle
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Barcode and details
            if (barcodeString != null) {
                // A status message takes priority over both the NFC button and the barcode.
                // getValue fills any format argument, such as the barcode type label, using the
                // current context.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = barcodeString.getValue(LocalContext.current),
                    color = style.barcodeInfoTextColor,
                    style = style.barcodeInfoTextStyle
                )

                Spacer(modifier = Modifier.height(16.dp))
            } else if (!ticket.nfcUrl.isNullOrEmpty()) {
                // Reached only when there is no status message and nfcUrl is non-empty. In that
                // case the NFC button replaces the barcode even when showBarcode is true, and
                // tapping it hands the URL to the caller.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable { onNfcPassClicked(ticket.nfcUrl) },
                    painter = if (style.useDarkNfcButton) {
                        painterResource(id = R.drawable.ticketing_ui_nfc_button_dark)
                    } else {
                        painterResource(id = R.drawable.ticketing_ui_nfc_button_light)
                    },
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(24.dp))
            } else if (ticket.showBarcode) {
                // If showBarcode is true but barcodeContent is null, this branch draws nothing,
                // including no trailing spacer.
                ticket.barcodeContent?.let { barcode ->
                    BarcodeLayout(
                        modifier = if (ticket.barcodeType == BarcodeType.QR) {
                            Modifier
                                .fillMaxWidth(style.qrSizePercentage)
                                .align(Alignment.CenterHorizontally)
                        } else {
                            Modifier
                                .fillMaxWidth()
                                .height(style.barcodeSize)
                                .align(Alignment.CenterHorizontally)
                        },
                        content = barcode,
                        type = ticket.barcodeType
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The raw barcode content is printed under the image in the same style as the
                    // status messages.
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = barcode,
                        color = style.barcodeInfoTextColor,
                        style = style.barcodeInfoTextStyle
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Season tickets skip the event row entirely. Otherwise a null venue falls back to the
            // venue placeholder before uppercasing.
            if (!ticket.seasonTicket) {
                InfoLayout(
                    modifier = Modifier.fillMaxWidth(),
                    scope = scope,
                    text = ticket.eventName.orEmptyPlaceholder(),
                    label = (ticket.venue ?: stringResource(R.string.ticketing_ui_venue_name_placeholder))
                        .uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )

                Spacer(modifier = Modifier.height(24.dp))
            }

            Row {
                // For a season ticket the left column shows the year over the season label.
                // Otherwise it shows the time over the date, and a missing dateTime yields the
                // placeholders for both.
                val leftTitle = if (ticket.seasonTicket) ticket.year else time?.uppercase(Locale.ROOT)
                val leftSubtitle = if (ticket.seasonTicket) {
                    stringResource(R.string.ticketing_ui_season_label).uppercase(Locale.ROOT)
                } else {
                    (date?.uppercase(Locale.ROOT) ?: stringResource(R.string.ticketing_ui_date_placeholder))
                }

                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = leftTitle.orEmptyPlaceholder(),
                    label = leftSubtitle,
                    showDivider = false,
                    style = style.infoLayoutStyle
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Unlike the other fields, ticketId is shown as is without orEmptyPlaceholder.
                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.ticketId,
                    label = stringResource(R.string.ticketing_ui_label_ticket_id).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row {
                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.entrance.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_entrance).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )

                Spacer(modifier = Modifier.width(16.dp))

                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.block.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_block).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Stand, row and seat share the width equally because each has weight 1f, with 16dp
            // gaps between them.
            Row {
                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.stand.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_stand).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )

                Spacer(modifier = Modifier.width(16.dp))

                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.row.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_row).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )

                Spacer(modifier = Modifier.width(16.dp))

                InfoLayout(
                    modifier = Modifier.weight(1f),
                    scope = scope,
                    text = ticket.seat.orEmptyPlaceholder(),
                    label = stringResource(R.string.ticketing_ui_label_seat).uppercase(Locale.ROOT),
                    showDivider = false,
                    style = style.infoLayoutStyle
                )
            }


            // The leading spacer sits inside the condition, so without a waiver button the card
            // ends directly after the seat row.
            if (waiverButtonTextRes != null) {
                Spacer(modifier = Modifier.height(24.dp))

                Button(
                    onClick = onWaiverButtonClick,
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(style.buttonCornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = style.buttonBackgroundColor,
                        contentColor = style.buttonContentColor
                    ),
                ) {
                    // The content color is also set directly on the Text, so it does not depend
                    // only on the button's content color propagation.
                    Text(
                        text = stringResource(waiverButtonTextRes),
                        color = style.buttonContentColor,
                        style = style.buttonTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Renders one preview per ticket supplied by TicketItemPreviewProvider, using default style and
 * no-op callbacks.
 */
@Preview
@Composable
private fun PreviewTicketLayout(
    @PreviewParameter(provider = TicketItemPreviewProvider::class) item: TicketItem
) {
    TicketingTheme {
        // The receiver of the TicketingTheme content lambda is passed as the theme scope that
        // TicketLayout requires.
        TicketLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            scope = this,
            ticket = item,
            logoSlot = {},
            onWaiverButtonClick = {},
            onNfcPassClicked = {}
        )
    }
}
