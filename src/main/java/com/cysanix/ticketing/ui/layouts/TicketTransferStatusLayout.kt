/*
 * Renders a ticket's transfer status as a card, or renders nothing when the ticket is not
 * transferable or has not been transferred. The card shows an icon, a fixed uppercase label and
 * the status text from the data, and takes its colors, shape, padding and text styles from the
 * style argument. A preview renders it once for each status supplied by the preview provider,
 * inside the ticketing theme.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.belralin.icutils.utils.isOneOf
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.entities.TicketTransferStatus
import com.cysanix.ticketing.ui.entities.TicketTransferStatusPreviewProvider
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

@Composable
fun TicketTransferStatusLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    style: TicketTransferStatusStyle = TicketTransferStatusStyle.default(),
    data: TicketTransferStatus
) {
    // Nothing is shown for tickets that can't be or haven't been transferred
    if (data.isOneOf(TicketTransferStatus.NotTransferable, TicketTransferStatus.NotTransferred)) {
        return
    }

    // Every visual property of the card comes from the style, so callers that pass no style get
    // TicketTransferStatusStyle.default().
    Card(
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        shape = RoundedCornerShape(style.cornerRadius),
        elevation = style.elevation,
        border = style.border
    ) {
        Row(
            modifier = Modifier.padding(style.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // so the label and status text carry the meaning.
            Icon(
                painter = painterResource(style.icon),
                contentDescription = null,
                tint = style.iconColor
            )
            // This 16dp gap between icon and text is fixed here and is not part of the style.
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is uppercased when it is displayed, so the string resource itself can
                // keep normal casing.
                Text(
                    text = stringResource(R.string.ticketing_ui_transfer_status_label).uppercase(),
                    color = style.labelTextColor,
                    style = style.labelTextStyle
                )
                // LocalContext.current is a composition local, so this read has to stay inside
                // composable code.
                Text(
                    text = data.info.getValue(LocalContext.current),
                    color = style.textColor,
                    style = style.textStyle
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewTicketTransferStatusLayout(
    @PreviewParameter(TicketTransferStatusPreviewProvider::class)
    data: TicketTransferStatus
) {
    TicketingTheme {
        // Statuses that hit the early return produce an empty preview, because the layout draws
        // nothing for them.
        TicketTransferStatusLayout(
            scope = this,
            modifier = Modifier.fillMaxWidth(),
            data = data
        )
    }
}
