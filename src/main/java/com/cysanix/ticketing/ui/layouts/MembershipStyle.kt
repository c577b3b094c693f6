/*
 * Groups the sizes, colors, text styles and nested InfoLayoutStyle of a membership layout into one
 * immutable value. The default() factory fills it from the current TicketingTheme, and callers can
 * use the data-class copy(...) to override single fields.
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
 * qrSizePercentage is a plain Float rather than a Dp, and border is nullable.
 */
data class MembershipStyle constructor(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val headlineBackgroundColor: Color,
    val headlineTextStyle: TextStyle,
    val headlineTextColor: Color,
    val barcodeInfoTextStyle: TextStyle,
    val barcodeInfoTextColor: Color,
    val infoLayoutStyle: InfoLayoutStyle,
    val qrSizePercentage: Float,
    val barcodeSize: Dp,
    val useDarkNfcButton: Boolean,
    val elevation: Dp,
    val border: BorderStroke?
) {
    companion object {
        @Composable
        fun default(): MembershipStyle = MembershipStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            headlineBackgroundColor = TicketingTheme.colors.primary,
            headlineTextStyle = TicketingTheme.typography.headline,
            headlineTextColor = TicketingTheme.colors.onPrimary,
            barcodeInfoTextStyle = TicketingTheme.typography.subHeadline,
            barcodeInfoTextColor = TicketingTheme.colors.typePrimary,
            infoLayoutStyle = InfoLayoutStyle.default(),
            qrSizePercentage = 0.5f,
            barcodeSize = 80.dp,
            useDarkNfcButton = true,
            elevation = 1.dp,
            border = null
        )
    }
}
