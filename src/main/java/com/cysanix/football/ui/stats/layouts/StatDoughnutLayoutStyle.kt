/*
 * Bundles styling for a doughnut stat chart: heading text, the colors and strokes of its two arcs,
 * and the chart's text, decimal places and size, plus the key's shape and text.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Total stroke width follows the progress stroke width unless set; the start angle defaults to
 * 270, and keys default to rectangles with unspecified text color.
 */
data class StatDoughnutLayoutStyle(
    val headingTextStyle: TextStyle,
    val headingTextColor: Color,
    val statProgressColor: Color,
    val statTotalColor: Color,
    val statStartAngle: Float = 270f,
    val statProgressStrokeWidth: Dp = 10.dp,
    val statTotalStrokeWidth: Dp = statProgressStrokeWidth,
    val roundedCaps: Boolean = false,
    val chartTextStyle: TextStyle,
    val chartTextColor: Color,
    val chartNumDecimalPlaces: Int = 0,
    val chartSize: Dp = 104.dp,
    val keyShape: Shape = RectangleShape,
    val keyTextStyle: TextStyle = TextStyle.Default,
    val keyTextColor: Color = Color.Unspecified
)
