/*
 * Bundles the shape, spacing, colour, elevation, border and date/time pattern settings for a
 * ticket's event-info block, with a themed default. The default reads the current theme, so it can
 * only be built during composition.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.theme.TicketingTheme

data class TicketEventInfoStyle(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val dateFormat: String,
    val timeFormat: String,
    val infoLayoutStyle: InfoLayoutStyle,
    val elevation: Dp,
    val border: BorderStroke?,
) {
    companion object {
        /**
         * Must be composable because it reads TicketingTheme.colors and calls
         * InfoLayoutStyle.default(). Callers can override single fields with copy().
         */
        @Composable
        fun default() = TicketEventInfoStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            dateFormat = "E, d MMM",
            timeFormat = "h:mm a",
            infoLayoutStyle = InfoLayoutStyle.default(),
            elevation = 1.dp,
            border = null
        )
    }
}
