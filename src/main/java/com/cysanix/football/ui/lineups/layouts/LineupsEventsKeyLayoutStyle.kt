/*
 * Holds the text style and colour applied to every legend label.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class LineupsEventsKeyLayoutStyle(
    val textStyle: TextStyle,
    val textColor: Color
)
