/*
 * Styles a form display: a required text style, padding, spacing, direction, and a text and
 * background color pair for each outcome.
 */
package com.cysanix.football.ui.form.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being a data class, copy() can change one color while keeping other defaults.
 */
data class FormLayoutStyle(
    val textStyle: TextStyle,
    val textPadding: Dp = 2.dp,
    val itemSpacing: Dp = 2.dp,
    val direction: Direction = Direction.RTL,

    val winTextColor: Color = Color(0xFF387B53),
    val winBackgroundColor: Color = Color(0xFFD9FFE8),

    val loseTextColor: Color = Color(0xFF7E1919),
    val loseBackgroundColor: Color = Color(0xFFFFC9C6),

    val drawTextColor: Color = Color(0xFF404040),
    val drawBackgroundColor: Color = Color(0xFFF1F1F1)
) {
    enum class Direction {
        LTR, RTL
    }
}
