/*
 * Draws a card showing a loyalty points balance: one row with an uppercased, localized title on
 * the left and the caller's amount string on the right. Every shape, color, spacing and text style
 * comes from a LoyaltyCardStyle, and the default style takes its colors and typography from
 * TicketingTheme. The preview wraps the card in TicketingTheme and passes the theme's receiver as
 * the scope.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

import java.util.Locale

/**
 * The amount is shown exactly as passed, with no number formatting, so a caller wanting "1,300"
 * must format it first, as the preview does.
 */
@Composable
internal fun LoyaltyPointsCardLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    style: LoyaltyCardStyle = LoyaltyCardStyle.default(),
    amount: String,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(style.cornerRadius),
        backgroundColor = style.backgroundColor,
        border = style.border,
        elevation = style.elevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(style.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uppercasing with Locale.ROOT keeps the result the same on every device locale, for
            // example avoiding the Turkish dotted capital I.
            Text(
                text = stringResource(R.string.ticketing_ui_loyalty_points_title)
                    .uppercase(Locale.ROOT),
                color = style.titleTextColor,
                style = style.titleTextStyle
            )
            // Filling the remaining row width and aligning the text to the end pushes the amount
            // to the right edge; with Arrangement.Start alone it would sit right after the title.
            Text(
                text = amount,
                color = style.amountTextColor,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.End,
                style = style.amountTextStyle
            )
        }
    }
}

@Preview
@Composable
fun LoyaltyPointsCardLayoutPreview() = TicketingTheme {
    LoyaltyPointsCardLayout(
        amount = "1,300",
        scope = this,
    )
}
