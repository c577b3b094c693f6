/*
 * Holds the visual settings for a ticket share info card: corner radii, paddings, colors, text
 * style, elevation, an optional border and a nested InfoLayoutStyle. The companion's default()
 * fills every field, taking most colors and the text style from TicketingTheme, and callers can
 * change single fields with the data class copy.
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

/**
 * The border is nullable, and default() sets it to null.
 */
data class TicketShareInfoStyle(
    val cardCornerRadius: Dp,
    val buttonCornerRadius: Dp,
    val contentPadding: PaddingValues,
    val expandedContentPadding: PaddingValues,
    val backgroundColor: Color,
    val textColor: Color,
    val textStyle: TextStyle,
    val checkboxColor: Color,
    val checkboxTickColor: Color,
    val buttonContentColor: Color,
    val buttonBackgroundColor: Color,
    val infoLayoutStyle: InfoLayoutStyle,
    val elevation: Dp,
    val border: BorderStroke?,
) {
    companion object {
        /**
         * This is composable because it reads TicketingTheme colors and typography, so its values
         * follow the theme at the call site. The checkbox tick stays Color.White whatever the
         * theme. The contentPadding start is 2dp against a 16dp end, while expandedContentPadding
         * is 16dp on both sides.
         */
        @Composable
        fun default() = TicketShareInfoStyle(
            cardCornerRadius = 10.dp,
            buttonCornerRadius = 4.dp,
            contentPadding = PaddingValues(start = 2.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            expandedContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            backgroundColor = TicketingTheme.colors.surface,
            textColor = TicketingTheme.colors.typePrimary,
            textStyle = TicketingTheme.typography.subHeadline,
            checkboxColor = TicketingTheme.colors.icon,
            checkboxTickColor = Color.White,
            buttonContentColor = TicketingTheme.colors.onPrimary,
            buttonBackgroundColor = TicketingTheme.colors.primary,
            infoLayoutStyle = InfoLayoutStyle.default(),
            elevation = 1.dp,
            border = null,
        )
    }
}
