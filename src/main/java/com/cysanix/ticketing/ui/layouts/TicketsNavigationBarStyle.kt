/*
 * Groups the colors, text styles, padding, elevation and corner radius that a tickets navigation
 * bar reads, and builds a default from TicketingTheme. Because it is a data class, callers can
 * take the default and copy() it to change single fields.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * Primary and secondary buttons have separate color fields. The default gives both the same
 * onPrimary content and primary background, so they only look different if overridden.
 */
data class TicketsNavigationBarStyle(
    val backgroundColor: Color,
    val elevation: Dp,
    val contentPadding: PaddingValues,
    val labelTextColor: Color,
    val labelTextStyle: TextStyle,
    val buttonPrimaryContentColor: Color,
    val buttonPrimaryBackgroundColor: Color,
    val buttonSecondaryContentColor: Color,
    val buttonSecondaryBackgroundColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonCornerRadius: Dp
) {

    companion object {
        @Composable
        fun default() = TicketsNavigationBarStyle(
            backgroundColor = TicketingTheme.colors.surface,
            elevation = 8.dp,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 8.dp,
                end = 24.dp,
                bottom = 8.dp
            ),
            labelTextColor = TicketingTheme.colors.typePrimary,
            labelTextStyle = TicketingTheme.typography.caption1,
            buttonPrimaryContentColor = TicketingTheme.colors.onPrimary,
            buttonPrimaryBackgroundColor = TicketingTheme.colors.primary,
            buttonSecondaryContentColor = TicketingTheme.colors.onPrimary,
            buttonSecondaryBackgroundColor = TicketingTheme.colors.primary,
            buttonTextStyle = TicketingTheme.typography.caption1,
            buttonCornerRadius = 4.dp
        )
    }
}
