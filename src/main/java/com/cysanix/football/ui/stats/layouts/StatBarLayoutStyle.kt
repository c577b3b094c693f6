/*
 * Bundles text and bar styling for a stat bar; the value text reuses the label's color and style
 * unless given its own, and the bar defaults to 4 dp high with square corners.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StatBarLayoutStyle(
    val textStyle: TextStyle,
    val textColor: Color,
    val valueTextColor: Color = textColor,
    val valueTextStyle: TextStyle = textStyle,
    val barStartColor: Color,
    val barEndColor: Color,
    val barCornerRadius: Dp = 0.dp,
    val barHeight: Dp = 4.dp
)
