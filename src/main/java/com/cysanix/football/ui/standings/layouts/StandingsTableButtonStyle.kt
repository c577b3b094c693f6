/*
 * Holds a standings table button's shape, border, alignment, and colors for the normal and
 * selected states, plus an alpha for the disabled state.
 */
package com.cysanix.football.ui.standings.layouts

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The colors have no defaults; the other fields default to 8dp rounded corners, a 2dp border,
 * centered content and 0.38 alpha.
 */
data class StandingsTableButtonStyle(
    val shape: Shape = RoundedCornerShape(8.dp),
    val contentColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp = 2.dp,
    val contentAlignment: Alignment = Alignment.Center,
    val selectedContentColor: Color,
    val selectedBackgroundColor: Color,
    val disabledAlpha: Float = 0.38f,
)
