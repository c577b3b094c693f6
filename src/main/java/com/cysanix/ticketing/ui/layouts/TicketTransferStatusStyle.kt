/*
 * Groups the visual settings for a ticket transfer status element: colors, text styles, icon,
 * padding, elevation and an optional border. Its companion supplies a default built from
 * TicketingTheme values.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * As a data class, copy() lets a caller change one value, such as border, while keeping the rest.
 */
data class TicketTransferStatusStyle(
    val backgroundColor: Color,
    val cornerRadius: Dp,
    val textColor: Color,
    val textStyle: TextStyle,
    val labelTextColor: Color,
    val labelTextStyle: TextStyle,
    val iconColor: Color,
    @DrawableRes val icon: Int,
    val contentPadding: PaddingValues,
    val elevation: Dp,
    val border: BorderStroke?,
) {
    companion object {
        /**
         * Must be called from composable code because it reads TicketingTheme colors and
         * typography. The default sets no border and uses 16 dp padding on every side.
         */
        @Composable
        fun default(): TicketTransferStatusStyle = TicketTransferStatusStyle(
            backgroundColor = TicketingTheme.colors.surface,
            cornerRadius = 10.dp,
            textColor = TicketingTheme.colors.typePrimary,
            textStyle = TicketingTheme.typography.subHeadline,
            labelTextColor = TicketingTheme.colors.typeSecondary,
            labelTextStyle = TicketingTheme.typography.caption1,
            iconColor = TicketingTheme.colors.icon,
            icon = R.drawable.ticketing_ui_ic_info,
            contentPadding = PaddingValues(16.dp),
            elevation = 1.dp,
            border = null,
        )
    }
}
