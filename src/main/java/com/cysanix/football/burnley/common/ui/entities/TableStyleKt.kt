/*
 * Builds the themed styles for standings tables and their form-guide cells from BurnleyTheme
 * colours and typography. standingsTableStyle embeds the result of formsLayoutStyle, so changes to
 * the form style also show inside the table. Both are composable functions, so they can only be
 * called during composition.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.greenSystem
import com.cysanix.football.burnley.theme.greySystem
import com.cysanix.football.burnley.theme.redSystem
import com.cysanix.football.ui.form.layouts.FormLayoutStyle
import com.cysanix.football.ui.standings.layouts.StandingsTableLayoutStyle

/**
 * The header sits on a transparent background with surface-coloured text, while rows use a surface
 * background and typePrimary text. Header text is callout made bold, and rows use plain callout.
 */
@Composable
fun standingsTableStyle(): StandingsTableLayoutStyle {
    // Highlighted lines and the border use onBrandSecondary.
    return StandingsTableLayoutStyle(
        shape = RectangleShape,
        headerBackgroundColor = Color.Transparent,
        headerTextColor = BurnleyTheme.colors.surface,
        textColor = BurnleyTheme.colors.typePrimary,
        headerTextStyle = BurnleyTheme.typography.callout.copy(
            fontWeight = FontWeight.Bold
        ),
        textStyle = BurnleyTheme.typography.callout,
        teamIndicatorColor = BurnleyTheme.colors.brandPrimary,
        backgroundColor = BurnleyTheme.colors.surface,
        horizontalCellLineColor = BurnleyTheme.colors.divider,
        highlightedCellLineColor = BurnleyTheme.colors.onBrandSecondary,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.onBrandSecondary),
        formLayoutStyle = formsLayoutStyle()
    )
}

/**
 * Lays form results out left to right in bold callout. Wins, losses and draws get green, red and
 * grey backgrounds, and all three use onBrandPrimary text.
 */
@Composable
fun formsLayoutStyle(): FormLayoutStyle {
    return FormLayoutStyle(
        textStyle = BurnleyTheme.typography.callout.copy(
            fontWeight = FontWeight.Bold
        ),
        direction = FormLayoutStyle.Direction.LTR,
        drawTextColor = BurnleyTheme.colors.onBrandPrimary,
        winBackgroundColor = greenSystem,
        winTextColor = BurnleyTheme.colors.onBrandPrimary,
        loseBackgroundColor = redSystem,
        loseTextColor = BurnleyTheme.colors.onBrandPrimary,
        drawBackgroundColor = greySystem
    )
}
