/*
 * Adapts the club's light palette and typography to the ticketing library's theme types, and
 * installs them through a wrapping composable. The style properties below start from each library
 * default() and override a few fields with colors read back from TicketingTheme at composition
 * time. They reflect these colors only when read inside BurnleyTicketingTheme. The preview helper
 * nests that theme and a background Surface inside ThemedPreview.
 */
package com.cysanix.football.burnley.ticketing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.burnleyLightThemeColors
import com.cysanix.football.burnley.theme.burnleyTypography
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.ticketing.ui.layouts.InfoLayoutStyle
import com.cysanix.ticketing.ui.layouts.TicketEventStyle
import com.cysanix.ticketing.ui.layouts.TicketLayoutStyle
import com.cysanix.ticketing.ui.layouts.TicketShareInfoStyle
import com.cysanix.ticketing.ui.layouts.TicketTransferStatusStyle
import com.cysanix.ticketing.ui.layouts.TicketsNavigationBarStyle
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeColors
import com.cysanix.ticketing.ui.theme.TicketingThemeScope
import com.cysanix.ticketing.ui.theme.TicketingTypography

/**
 * Every entry comes from the light palette, so this theme has no dark-mode variant.
 */
val burnleyTicketingThemeColors = TicketingThemeColors(
    primary = burnleyLightThemeColors.brandPrimary,
    onPrimary = burnleyLightThemeColors.onBrandPrimary,
    secondary = burnleyLightThemeColors.brandSecondary,
    onSecondary = burnleyLightThemeColors.onBrandSecondary,

    background = burnleyLightThemeColors.background,
    surface = burnleyLightThemeColors.surface,
    surfaceVariant = burnleyLightThemeColors.surfaceVariant,
    typePrimary = burnleyLightThemeColors.typePrimary,
    typeSecondary = burnleyLightThemeColors.typeSecondary,
    divider = burnleyLightThemeColors.divider,
    icon = burnleyLightThemeColors.icon
)

/**
 * Arguments are positional and bind in the constructor's parameter order, so reordering them
 * silently swaps text styles.
 */
val burnleyTicketingTypography = TicketingTypography(
    burnleyTypography.body,
    burnleyTypography.caption1,
    burnleyTypography.headline,
    burnleyTypography.subheadline,
    burnleyTypography.footnote
)

val errorRed = Color(0xFFD81921)

@Composable
fun BurnleyTicketingTheme(content: @Composable TicketingThemeScope.() -> Unit) {
    TicketingTheme(
        colors = burnleyTicketingThemeColors,
        typography = burnleyTicketingTypography
    ) {
        // Called with the TicketingThemeScope receiver supplied by TicketingTheme's trailing
        // lambda, so scoped members reach the caller's content.
        content()
    }
}

val burnleyInfoLayoutStyle: InfoLayoutStyle
    /**
     * As a composable getter it builds a new style on every read, changing only textStyle and
     * keeping every other field from default().
     */
    @Composable get() = InfoLayoutStyle.default().copy(
        textStyle = TicketingTheme.typography.subHeadline
    )

val burnleyTicketEventStyle: TicketEventStyle
    /**
     * Buttons invert the secondary pair, with onSecondary as background and secondary as content,
     * and the transfer button matches the main button.
     */
    @Composable get() = TicketEventStyle.default().copy(
        buttonBackgroundColor = TicketingTheme.colors.onSecondary,
        buttonContentColor = TicketingTheme.colors.secondary,
        transferButtonBackgroundColor = TicketingTheme.colors.onSecondary,
        transferButtonContentColor = TicketingTheme.colors.secondary,
        infoLayoutStyle = burnleyInfoLayoutStyle
    )

val burnleyTicketShareInfoStyle: TicketShareInfoStyle
    /**
     * Text uses onSecondary over background, so readability depends on how those two palette
     * colors contrast.
     */
    @Composable get() = TicketShareInfoStyle.default().copy(
        contentPadding = PaddingValues(0.dp),
        backgroundColor = TicketingTheme.colors.background,
        textColor = TicketingTheme.colors.onSecondary,
        buttonContentColor = TicketingTheme.colors.secondary,
        infoLayoutStyle = burnleyInfoLayoutStyle
    )

val burnleyTicketLayoutStyle: TicketLayoutStyle
    /**
     * Zero padding leaves spacing around the ticket layout to its container.
     */
    @Composable get() = TicketLayoutStyle.default().copy(
        contentPadding = PaddingValues(0.dp),
        infoLayoutStyle = burnleyInfoLayoutStyle,
        buttonBackgroundColor = TicketingTheme.colors.onSecondary,
        buttonContentColor = TicketingTheme.colors.secondary
    )

val burnleyTicketsNavigationBarStyle: TicketsNavigationBarStyle
    @Composable get() = TicketsNavigationBarStyle.default().copy(
        labelTextColor = TicketingTheme.colors.onSecondary,
        buttonPrimaryContentColor = TicketingTheme.colors.secondary,
        buttonPrimaryBackgroundColor = TicketingTheme.colors.onSecondary,
        buttonSecondaryContentColor = TicketingTheme.colors.secondary,
        labelTextStyle = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold),
        buttonCornerRadius = 0.dp
    )

val burnleyTicketTransferStatusStyle: TicketTransferStatusStyle
    /**
     * Corners are square, matching the zero button radius of the navigation bar.
     */
    @Composable get() = TicketTransferStatusStyle.default().copy(
        cornerRadius = 0.dp,
        textColor = TicketingTheme.colors.typeSecondary
    )

@Composable
fun BurnleyTicketingThemedPreview(
    previewImageAsset: Int? = null,
    content: @Composable () -> Unit
) {
    ThemedPreview(
        previewImageAsset = previewImageAsset
    ) {
        BurnleyTicketingTheme {
            // The Surface paints the ticketing background behind the preview so content is not
            // drawn over the preview host's default color.
            Surface(color = TicketingTheme.colors.background) {
                content()
            }
        }
    }
}
