/*
 * Holds styling for a lineup player: shirt number, an optional player image and the name, each
 * with its own text style, colors and background shape.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Text styles, colors and the number's border color have no defaults and must be passed; the
 * shapes default to a circle and 4dp rounded corners.
 */
data class LineupsPlayerLayoutStyle(
    val showPlayerImage: Boolean = false,
    val shirtNumberTextStyle: TextStyle,
    val shirtNumberTextColor: Color,
    val shirtNumberBackgroundColor: Color,
    val shirtNumberBackgroundShape: Shape = CircleShape,
    val shirtNumberBorderColor: Color,
    val playerImageBackgroundColor: Color = Color.White,
    val nameTextStyle: TextStyle,
    val nameTextColor: Color,
    val nameBackgroundColor: Color,
    val nameBackgroundShape: Shape = RoundedCornerShape(4.dp),
)
