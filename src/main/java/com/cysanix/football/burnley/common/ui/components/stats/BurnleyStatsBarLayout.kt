/*
 * Maps a StatComparisonItem onto the shared StatBarLayout, with colors and typography taken from
 * BurnleyTheme. The style factory must run inside composition because it reads BurnleyTheme, and
 * BurnleyStatsBarLayout calls it for its default style argument. The item's showAsPercentage flag
 * picks one of two calls. The float call forwards decimalPointsToShow and asks for a percent sign.
 * The integer call does neither, so decimalPointsToShow has no effect there. Two previews, one per
 * branch, render inside ThemedPreview.
 */
package com.cysanix.football.burnley.common.ui.components.stats

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.StatComparisonItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.ui.stats.layouts.StatBarLayout
import com.cysanix.football.ui.stats.layouts.StatBarLayoutStyle

@Composable
fun defaultStatBarLayoutStyle(): StatBarLayoutStyle {
    return StatBarLayoutStyle(
        textStyle = BurnleyTheme.typography.callout,
        textColor = BurnleyTheme.colors.typePrimary,
        valueTextColor = BurnleyTheme.colors.typePrimary,
        valueTextStyle = BurnleyTheme.typography.title3,
        barStartColor = BurnleyTheme.colors.brandPrimary,
        barEndColor = BurnleyTheme.colors.divider,
    )
}

@Composable
fun BurnleyStatsBarLayout(
    modifier: Modifier = Modifier,
    statItem: StatComparisonItem,
    decimalPointsToShow: Int = 0,
    style: StatBarLayoutStyle = defaultStatBarLayoutStyle()
) {
    // Percentage branch: values become Float so fractions are kept, for example 30f and 70f pass
    // through unchanged.
    if (statItem.showAsPercentage) {
        StatBarLayout(
            modifier = modifier,
            statName = stringResource(statItem.title),
            value1 = statItem.value1.toFloat(),
            value2 = statItem.value2.toFloat(),
            style = style,
            decimalPointsToShow = decimalPointsToShow,
            showPercentageSign = true
        )
    } else {
        // Count branch: toInt() on a fractional value truncates toward zero, so 2.7 would show as
        // 2.
        StatBarLayout(
            modifier = modifier,
            statName = stringResource(statItem.title),
            value1 = statItem.value1.toInt(),
            value2 = statItem.value2.toInt(),
            style = style
        )
    }
}

@Preview
@Composable
private fun PreviewBurnleyStatsBarLayout() {
    // Int values with showAsPercentage left at the constructor's default, unlike the percentage
    // preview below.
    val item = StatComparisonItem(
        title = R.string.button_live,
        value1 = 30,
        value2 = 70,
    )
    ThemedPreview {
        BurnleyStatsBarLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            statItem = item
        )
    }
}

@Preview
@Composable
private fun PreviewBurnleyStatsBarLayoutWithPercentage() {
    // Float values with showAsPercentage = true take the percentage branch; decimalPointsToShow =
    // 0 is passed even though it matches the default.
    val item = StatComparisonItem(
        title = R.string.button_live,
        value1 = 30f,
        value2 = 70f,
        showAsPercentage = true
    )
    ThemedPreview {
        BurnleyStatsBarLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            statItem = item,
            decimalPointsToShow = 0
        )
    }
}
