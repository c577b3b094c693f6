package com.cysanix.football.burnley.common.ui.entities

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
 * Reads BurnleyTheme values, so it must be called from composition and follows the active theme.
 */
@Composable
fun standingsTableStyle(): StandingsTableLayoutStyle {
    // Highlighted content rows use a brandSecondary background, so their dividers and border use
    // onBrandSecondary to stay visible on it.
    return StandingsTableLayoutStyle(
        shape = RectangleShape,
        headingBackgroundColor = Color.Transparent,
        headingTextColor = BurnleyTheme.colors.surface,
        textColor = BurnleyTheme.colors.typePrimary,
        headingTypography = BurnleyTheme.typography.callout.copy(
            fontWeight = FontWeight.Bold
        ),
        headingHighlightTextColor = BurnleyTheme.colors.typePrimary,
        pointsTypography = BurnleyTheme.typography.callout,
        highlightBackgroundColor = BurnleyTheme.colors.brandPrimary,
        highlightTextColor = BurnleyTheme.colors.brandSecondary,
        shadowShape = RectangleShape,
        contentBackgroundColor = BurnleyTheme.colors.surface,
        contentHighlightBackgroundColor = BurnleyTheme.colors.brandSecondary,
        dividerColor = BurnleyTheme.colors.divider,
        dividerHighlightColor = BurnleyTheme.colors.onBrandSecondary,
        borderWidth = 0.5.dp,
        borderHighlightColor = BurnleyTheme.colors.onBrandSecondary,
        formTypography = BurnleyTheme.typography.callout,
        formsLayoutStyle = formsLayoutStyle()
    )
}

/**
 * Also used by standingsTableStyle, so changes here restyle the standings table's form entries
 * too.
 */
@Composable
fun formsLayoutStyle(): FormLayoutStyle {
    return FormLayoutStyle(
        typography = BurnleyTheme.typography.callout.copy(
            fontWeight = FontWeight.Bold
        ),
        direction = FormLayoutStyle.Direction.LTR,
        formBackgroundColor = BurnleyTheme.colors.onBrandPrimary,
        formWinBackgroundColor = greenSystem,
        formWinTextColor = BurnleyTheme.colors.onBrandPrimary,
        formLossBackgroundColor = redSystem,
        formLossTextColor = BurnleyTheme.colors.onBrandPrimary,
        formDrawBackgroundColor = greySystem
    )
}
