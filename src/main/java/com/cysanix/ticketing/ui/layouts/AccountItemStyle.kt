/*
 * Holds the visual settings for AccountItemLayout. The private constructor leaves default() as the
 * only way to build one, with 16 dp padding on every side and theme typography and colors.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.theme.TicketingTheme

data class AccountItemStyle private constructor(
    val contentPadding: PaddingValues,
    val textStyle: TextStyle,
    val textColor: Color,
    val iconColor: Color,
) {

    companion object {
        /**
         * This is Composable because it reads theme values, so it must be called inside a
         * TicketingTheme composition.
         */
        @Composable
        fun default(): AccountItemStyle = AccountItemStyle(
            contentPadding = PaddingValues(16.dp),
            textStyle = TicketingTheme.typography.subHeadline,
            textColor = TicketingTheme.colors.typePrimary,
            iconColor = TicketingTheme.colors.icon
        )
    }
}
