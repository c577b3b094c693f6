/*
 * Groups the formation layout settings with defaults, so callers override only what they need.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * formationTextColor defaults to Color.Unspecified, which is Compose's marker for no set color.
 */
data class LineupsFormationLayoutStyle(
    val offsetPadding: Dp = 16.dp,
    val showFormationText: Boolean = true,
    val formationTextStyle: TextStyle = TextStyle.Default,
    val formationTextColor: Color = Color.Unspecified,
)
