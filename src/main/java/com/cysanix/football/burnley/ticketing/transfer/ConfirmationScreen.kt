/*
 * Draws a stateless confirmation column with four parts: a two-part headline, a description, a
 * full-width button and a small bottom spacer. The column puts 24 dp between children and centres
 * the whole group vertically. The items therefore sit in the middle of whatever height the
 * caller's modifier gives. The only interaction is the button, which forwards its click to
 * onTicketWalletClicked.
 */
package com.cysanix.football.burnley.ticketing.transfer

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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.ticketing.ui.theme.TicketingTheme

@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    onTicketWalletClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Absolute.spacedBy(24.dp, Alignment.CenterVertically)
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 48.dp),
            text = buildAnnotatedString {
                append(stringResource(R.string.ticketing_share_confirmation_header_p1))
                // The explicit space joins the two resource strings, so neither string needs its
                // own leading or trailing space.
                append(" ")
                // Only the second part is tinted with the primary colour. The first part keeps
                // typePrimary from the Text colour below.
                withStyle(
                    style = SpanStyle(
                        color = TicketingTheme.colors.primary
                    )
                ) {
                    append(stringResource(R.string.ticketing_share_confirmation_header_p2))
                }
            },
            color = TicketingTheme.colors.typePrimary,
            textAlign = TextAlign.Center,
            style = TicketingTheme.typography.headline,
        )

        // Unlike the headline, this text takes both its colour and its footnote style from
        // BurnleyTheme.
        Text(
            modifier = Modifier
                .padding(horizontal = 48.dp),
            text = stringResource(R.string.ticketing_share_confirmation_description),
            color = BurnleyTheme.colors.typePrimary,
            textAlign = TextAlign.Center,
            style = BurnleyTheme.typography.footnote,
        )

        // The 16 dp side padding, against 48 dp on the texts, makes the button wider than the text
        // blocks.
        BurnleyButtonLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.ticketing_share_confirmation_ticket_wallet),
            onClick = onTicketWalletClicked,
        )

        // The column spacing still adds a 24 dp gap before this 8 dp spacer. The centred group
        // therefore grows by 32 dp and the visible items move up by 16 dp.
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
    }
}
