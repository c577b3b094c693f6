package com.cysanix.ticketing.ui.theme

import androidx.compose.runtime.Composable

object TicketingTheme {

    val colors: TicketingThemeColors
        @Composable
        get() = LocalTicketingThemeColors.current

    val typography: TicketingTypography
        @Composable
        get() = LocalTicketingTypography.current
}
