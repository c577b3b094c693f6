package com.cysanix.football.burnley.theme

import androidx.compose.runtime.Composable

object BurnleyTheme {
    val colors: BurnleyThemeColors
        @Composable
        get() = LocalBurnleyThemeColors.current

    val typography: BurnleyTypography
        @Composable
        get() = LocalBurnleyTypography.current
}
