/*
 * Holds the brand colours, system colours and gradients, plus a composition local that hands a
 * BurnleyThemeColors palette to a subtree. ProvideBurnleyThemeColors keeps one remembered palette
 * for its lifetime and feeds it the latest argument on every recomposition.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val BrandPrimary = Color(0xFF5F0041)
val BrandPrimaryDark = Color(0xFF320028)

val OnBrandPrimary = Color.White

val greenSystem = Color(0xFF15CF00)
val redSystem = Color(0xFFD81921)
val greySystem = Color(0xFF8C8C8C)

val DarkBackground = Color(0xFF28282D)

/**
 * Fades top to bottom from BrandPrimary's colour at zero alpha to opaque BrandPrimary.
 */
val BrandGradient = Brush.verticalGradient(
    colors = listOf(Color(0x005F0041), BrandPrimary)
)

val OnboardingGradient = Brush.verticalGradient(
    colors = listOf(DarkBackground, Color.Transparent)
)

/**
 * Reading this outside ProvideBurnleyThemeColors throws, so every consumer must sit inside that
 * provider.
 */
val LocalBurnleyThemeColors = staticCompositionLocalOf<BurnleyThemeColors> {
    throw IllegalStateException("No BurnleyThemeColors provided")
}

@Composable
fun ProvideBurnleyThemeColors(
    colors: BurnleyThemeColors,
    content: @androidx.compose.runtime.Composable () -> Unit,
) {
    // The copy is made only on first composition; later recompositions call update on that same
    // instance, so the provided object keeps its identity.
    val colorPalette =
        remember {
            colors.copy()
        }.apply { update(colors) }
    CompositionLocalProvider(
        LocalBurnleyThemeColors provides colorPalette,
        content = content,
    )
}
