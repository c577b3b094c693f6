/*
 * Exposes the ticketing theme to composables through static composition locals. TicketingTheme
 * nests providers for colors, typography and a theme scope, and the TicketingTheme object's
 * getters read the first two back. Reading any local outside a TicketingTheme throws, because each
 * default factory calls error.
 */
package com.cysanix.ticketing.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

object TicketingTheme {

    val colors: TicketingThemeColors
        @Composable
        get() = LocalTicketingThemeColors.current

    val typography: TicketingTypography
        @Composable
        get() = LocalTicketingTypography.current
}

val LocalTicketingThemeScope = staticCompositionLocalOf<TicketingThemeScope> {
    error("No TicketingThemeScope provided")
}

private val LocalTicketingThemeColors = staticCompositionLocalOf<TicketingThemeColors> {
    error("No TicketingThemeColors provided")
}

private val LocalTicketingTypography = staticCompositionLocalOf<TicketingTypography> {
    error("No TicketingTypography provided")
}

@Composable
private fun ProvideTicketingThemeScope(
    scope: TicketingThemeScope,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalTicketingThemeScope provides scope) {
        content()
    }
}

@Composable
fun TicketingTheme(
    colors: TicketingThemeColors = defaultTicketingThemeColors,
    typography: TicketingTypography = defaultTicketingTypography,
    content: @Composable TicketingThemeScope.() -> Unit
) {
    // Because of this nesting, colors and typography are already provided when the scope and
    // content compose, and content runs with TicketingThemeScopeInstance as its receiver.
    ProvideTicketingThemeColors(colors) {
        ProvideTicketingThemeTypography(typography) {
            ProvideTicketingThemeScope(TicketingThemeScopeInstance) {
                // Makes a ripple the default indication for clickable content under the theme.
                CompositionLocalProvider(LocalIndication provides ripple()) {
                    TicketingThemeScopeInstance.content()
                }
            }
        }
    }
}

@Composable
private fun ProvideTicketingThemeColors(
    colors: TicketingThemeColors,
    content: @Composable () -> Unit
) {
    // The copy is remembered once, so the same mutable palette stays provided across
    // recompositions and the static local never changes value. Update then writes the latest
    // colors into its state, so only readers of changed colors recompose.
    val colorPalette = remember { (colors.copy()) }
    colorPalette.update(colors)

    CompositionLocalProvider(LocalTicketingThemeColors provides colorPalette) {
        content()
    }
}

@Composable
private fun ProvideTicketingThemeTypography(
    typography: TicketingTypography,
    content: @Composable () -> Unit
) {
    // This uses the same pattern as colors: one remembered instance, refreshed from the argument
    // on every recomposition.
    val typographyPalette = remember { (typography.copy()) }
    typographyPalette.update(typography)

    CompositionLocalProvider(LocalTicketingTypography provides typographyPalette) {
        content()
    }
}
