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
 * Class to apply styling to the ticket layout
 *
 * @property cornerRadius [Dp] Corner radius
 * @property contentPadding [PaddingValues] for the content
 * @property backgroundColor UI background color
 * @property infoLayoutStyle [InfoLayoutStyle] for the info layout
 * @property buttonContentColor Button content color
 * @property buttonBackgroundColor Button background color
 * @property buttonTextStyle Button's [TextStyle] for content
 * @property buttonCornerRadius [Dp] Button corner radius
 * @property dateFormat Date format
 * @property timeFormat Time format
 * @property barcodeInfoTextStyle [TextStyle] of the barcode info text
 * @property barcodeInfoTextColor Color of the barcode info text
 * @property border Optional border
 */
data class TicketLayoutStyle(
    val cornerRadius: Dp,
    val contentPadding: PaddingValues,
    val backgroundColor: Color,
    val infoLayoutStyle: InfoLayoutStyle,
    val buttonContentColor: Color,
    val buttonBackgroundColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonCornerRadius: Dp,
    val dateFormat: String,
    val timeFormat: String,
    val barcodeInfoTextStyle: TextStyle,
    val barcodeInfoTextColor: Color,
    val qrSizePercentage: Float,
    val barcodeSize: Dp,
    val useDarkNfcButton: Boolean,
    val elevation: Dp,
    val border: BorderStroke?
) {
    /**
     * Being a data class, a single field can be changed with copy(), for example
     * default().copy(elevation = 0.dp), instead of supplying all seventeen values by hand.
     */
    companion object {
        /**
         * Marked composable because the colours and typography are read from TicketingTheme, so
         * the result follows whichever theme is in effect at the call site. It can only be called
         * from composable code, and two calls under different themes give different styles.
         */
        @Composable
        fun default() = TicketLayoutStyle(
            cornerRadius = 10.dp,
            contentPadding = PaddingValues(16.dp),
            backgroundColor = TicketingTheme.colors.surface,
            infoLayoutStyle = InfoLayoutStyle.default(),
            buttonContentColor = TicketingTheme.colors.onPrimary,
            buttonBackgroundColor = TicketingTheme.colors.primary,
            buttonTextStyle = TicketingTheme.typography.caption1,
            buttonCornerRadius = 4.dp,
            dateFormat = "E, d MMM",
            timeFormat = "h:mm a",
            barcodeInfoTextStyle = TicketingTheme.typography.subHeadline,
            barcodeInfoTextColor = TicketingTheme.colors.typePrimary,
            qrSizePercentage = 0.5f,
            barcodeSize = 80.dp,
            useDarkNfcButton = true,
            elevation = 1.dp,
            border = null
        )
    }
}
