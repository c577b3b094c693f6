/*
 * Holds the text and spacing settings for a substitute player's row, with defaults for all but the
 * name's.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Number style and colour default to the name's values, so only those two must be given.
 */
data class LineupsSubstitutesPlayerLayoutStyle(
    val nameTextStyle: TextStyle,
    val nameTextColor: Color,
    val numberTextStyle: TextStyle = nameTextStyle,
    val numberTextColor: Color = nameTextColor,
    val iconSize: Dp = 12.dp,
    val verticalPadding: Dp = 8.dp,
)
