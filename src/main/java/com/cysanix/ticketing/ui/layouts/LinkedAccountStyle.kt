/*
 * Holds the visual settings for a linked-account element in one immutable value. Callers cannot
 * build it directly and get it from default(), which fills most fields from TicketingTheme colors
 * and typography.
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
 * The constructor is private, so outside code cannot supply arbitrary field values; border is the
 * only nullable field.
 */
data class LinkedAccountStyle private constructor(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val textColor: Color,
    val buttonBackgroundColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonContentColor: Color,
    val buttonCornerRadius: Dp,
    val iconColor: Color,
    val linkedIndicatorColor: Color,
    val pendingIndicatorColor: Color,
    val elevation: Dp,
    val border: BorderStroke?,
) {
    companion object {
        /**
         * This is composable because it reads TicketingTheme, so it can run only during
         * composition. Both indicator colors are fixed ARGB literals rather than theme colors, so
         * they do not change with the active theme.
         */
        @Composable
        fun default(): LinkedAccountStyle = LinkedAccountStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            textStyle = TicketingTheme.typography.subHeadline,
            textColor = TicketingTheme.colors.typePrimary,
            buttonBackgroundColor = TicketingTheme.colors.primary,
            buttonTextStyle = TicketingTheme.typography.caption1,
            buttonContentColor = TicketingTheme.colors.onPrimary,
            buttonCornerRadius = 4.dp,
            iconColor = TicketingTheme.colors.icon,
            linkedIndicatorColor = Color(0xFF49BFAA),
            pendingIndicatorColor = Color(0xFFE49901),
            elevation = 1.dp,
            border = null,
        )
    }
}
