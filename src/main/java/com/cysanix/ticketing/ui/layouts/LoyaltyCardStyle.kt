/*
 * Groups every visual setting of the loyalty points card into one immutable data class, so callers
 * can copy the default and change single fields. default() is composable because it reads colors
 * and typography from TicketingTheme, while radius, padding and elevation are fixed dp values.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme

data class LoyaltyCardStyle(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val amountTextStyle: TextStyle,
    val amountTextColor: Color,
    val elevation: Dp,
    val border: BorderStroke?
) {
    companion object {
        /**
         * The card is flat by default: zero elevation and no border, so only the surfaceVariant
         * background sets it apart from its surroundings.
         */
        @Composable
        fun default() = LoyaltyCardStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surfaceVariant,
            titleTextStyle = TicketingTheme.typography.caption1,
            titleTextColor = TicketingTheme.colors.typeSecondary,
            amountTextStyle = TicketingTheme.typography.headline,
            amountTextColor = TicketingTheme.colors.typePrimary,
            elevation = 0.dp,
            border = null
        )
    }
}
