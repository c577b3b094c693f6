/*
 * Holds the colours, text styles and divider thickness an info layout uses for values, labels and
 * dividers, as an immutable data class that can be copied with changes.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme

data class InfoLayoutStyle(
    val textColor: Color,
    val textStyle: TextStyle,
    val labelTextColor: Color,
    val labelTextStyle: TextStyle,
    val dividerColor: Color,
    val dividerSize: Dp
) {
    companion object {
        /**
         * Reads the theme, so it can only be called from a composable.
         */
        @Composable
        fun default() = InfoLayoutStyle(
            TicketingTheme.colors.typePrimary,
            TicketingTheme.typography.body,
            TicketingTheme.colors.typeSecondary,
            TicketingTheme.typography.caption1,
            TicketingTheme.colors.divider,
            0.5.dp
        )
    }
}
