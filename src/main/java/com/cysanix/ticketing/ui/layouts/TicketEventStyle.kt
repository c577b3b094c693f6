/*
 * Groups every visual setting for a ticket event layout into one immutable value, with a
 * theme-based default built by the companion. Because it is a data class, callers can change
 * single settings from the default with copy() and leave the rest unchanged.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * dateFormat and timeFormat hold pattern strings rather than formatters. border is nullable, and
 * the default leaves it null.
 */
data class TicketEventStyle(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val dateFormat: String,
    val timeFormat: String,
    val dividerColor: Color,
    val dividerSize: Dp,
    val textStyle: TextStyle,
    val textColor: Color,
    val transferInfoTextStyle: TextStyle,
    val transferInfoTextColor: Color,
    val buttonCornerRadius: Dp,
    val buttonContentColor: Color,
    val buttonBackgroundColor: Color,
    val transferButtonContentColor: Color,
    val transferButtonBackgroundColor: Color,
    val infoLayoutStyle: InfoLayoutStyle,
    val expiredAlpha: Float,
    val elevation: Dp,
    val border: BorderStroke?
) {
    companion object {
        /**
         * This is composable because it reads TicketingTheme colors and typography, so it can only
         * be called during composition and follows the active theme. It also builds the nested
         * InfoLayoutStyle from its own default(). The transfer button starts with the same colors
         * as the main button.
         */
        @Composable
        fun default() = TicketEventStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            dateFormat = "E, d MMM",
            timeFormat = "h:mm a",
            dividerColor = TicketingTheme.colors.divider,
            dividerSize = 0.5f.dp,
            textStyle = TicketingTheme.typography.subHeadline,
            textColor = TicketingTheme.colors.typePrimary,
            transferInfoTextStyle = TicketingTheme.typography.subHeadline,
            transferInfoTextColor = TicketingTheme.colors.typeSecondary,
            buttonCornerRadius = 4.dp,
            buttonContentColor = TicketingTheme.colors.onPrimary,
            buttonBackgroundColor = TicketingTheme.colors.primary,
            transferButtonContentColor = TicketingTheme.colors.onPrimary,
            transferButtonBackgroundColor = TicketingTheme.colors.primary,
            infoLayoutStyle = InfoLayoutStyle.default(),
            expiredAlpha = ContentAlpha.disabled,
            elevation = 1.dp,
            border = null
        )
    }
}
