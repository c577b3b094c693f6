/*
 * Draws a player quote as a card in the brand secondary colour, with a quote icon beside the
 * upper-cased quote text and the author aligned to the trailing edge below it. Padding, spacing
 * and icon size come from PlayerProfileQuoteDefaults, and colours and text styles come from
 * BurnleyTheme. The preview wraps the card in ThemedPreview so BurnleyTheme values resolve.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.PlayerProfileQuoteItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

import java.util.Locale

@Composable
fun PlayerProfileQuoteLayout(
    modifier: Modifier = Modifier,
    quote: PlayerProfileQuoteItem
) {
    // Clipping comes before background so the colour fills only the shape with the rounded top-end
    // corner, and padding comes after background so the padded margin is also coloured.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(topEnd = 8.dp))
            .background(color = BurnleyTheme.colors.brandSecondary)
            .padding(PlayerProfileQuoteDefaults.ContentPadding),
        verticalArrangement = Arrangement.spacedBy(PlayerProfileQuoteDefaults.Spacing)
    ) {
        // Top alignment keeps the icon level with the first line of the quote when the text wraps
        // onto several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the quote and author.
            Icon(
                painter = painterResource(R.drawable.ic_quote),
                contentDescription = null,
                modifier = Modifier.size(
                    width = PlayerProfileQuoteDefaults.QuoteIconWidth,
                    height = PlayerProfileQuoteDefaults.QuoteIconHeight
                ),
                tint = BurnleyTheme.colors.onBrandSecondary
            )
            // Locale.ROOT keeps upper-casing the same on every device; under a Turkish locale, for
            // example, "i" would otherwise become a dotted capital İ. Only the font size of title2
            // is overridden.
            Text(
                text = quote.text.uppercase(Locale.ROOT),
                modifier = Modifier.fillMaxWidth(),
                color = BurnleyTheme.colors.onBrandSecondary,
                style = BurnleyTheme.typography.title2.copy(fontSize = 24.sp)
            )
        }
        // Alignment.End places the author at the trailing edge of the Column, independent of the
        // Row above.
        Text(
            text = quote.author,
            modifier = Modifier.align(Alignment.End),
            color = BurnleyTheme.colors.onBrandSecondary,
            style = BurnleyTheme.typography.footnote
        )
    }
}

internal object PlayerProfileQuoteDefaults {
    val ContentPadding = 16.dp
    val Spacing = 8.dp
    val QuoteIconWidth = 28.dp
    val QuoteIconHeight = 20.dp
}

@Preview
@Composable
private fun PlayerProfileQuotePreview() {
    ThemedPreview {
        PlayerProfileQuoteLayout(
            quote = PlayerProfileQuoteItem(
                text = "Welcome to Burnley",
                author = "Jordan Miles"
            )
        )
    }
}
