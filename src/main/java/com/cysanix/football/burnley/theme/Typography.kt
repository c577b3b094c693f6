/*
 * Declares font families built from bundled font resources and a composition local that hands a
 * BurnleyTypography to a subtree. ProvideBurnleyThemeTypography remembers a typography object once
 * and calls update on it with each new argument before providing it.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

val DenimWD = FontFamily(
    Font(R.font.denimwd_regular, FontWeight.Normal),
    Font(R.font.denimwd_semibold, FontWeight.SemiBold),
)

/**
 * Only a bold italic face is registered in this family.
 */
val National2Compressed = FontFamily(
    Font(R.font.national2compressed_bolditalic, FontWeight.Bold, FontStyle.Italic),
)

val FortressDisplay = FontFamily(
    Font(R.font.fortress_display, FontWeight.Normal),
)

/**
 * Reading this outside ProvideBurnleyThemeTypography throws.
 */
val LocalBurnleyTypography = staticCompositionLocalOf<BurnleyTypography> {
    throw IllegalStateException("No BurnleyTypography provided")
}

@Composable
fun ProvideBurnleyThemeTypography(
    typography: BurnleyTypography,
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    // Unlike the colour provider, no copy is taken: the remembered object is the first typography
    // passed in, and update is then called on that caller's instance.
    val localTypography =
        remember {
            typography
        }.apply { update(typography) }
    CompositionLocalProvider(
        LocalBurnleyTypography provides localTypography,
        content = content,
    )
}
