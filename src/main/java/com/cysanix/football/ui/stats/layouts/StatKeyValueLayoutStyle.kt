/*
 * Holds the row's text styling; value color and style copy the name's unless given.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class StatKeyValueLayoutStyle(

    val textStyle: TextStyle,
    val textColor: Color,

    val valueTextColor: Color = textColor,
    val valueTextStyle: TextStyle = textStyle,
)
