/*
 * Holds the colors, shapes, sizes and text styles for a standings table: its container, header,
 * body rows, cell lines, team indicator, buttons and form display. The button settings are also
 * bundled into one internal button style object when the instance is built.
 */
package com.cysanix.football.ui.standings.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.football.ui.form.layouts.FormLayoutStyle

/**
 * The five header and body text parameters have no defaults. Because copy() passes every current
 * value, calling copy(textStyle = x) keeps the old buttonTextStyle and formLayoutStyle rather than
 * deriving them again from x.
 */
data class StandingsTableLayoutStyle(
    val shape: Shape = RoundedCornerShape(8.dp),
    val border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    val backgroundColor: Color = Color.White,
    val lineHeight: Dp = 48.dp,
    val contentPadding: PaddingValues = PaddingValues(bottom = 16.dp),

    val headerBackgroundColor: Color,
    val headerTextColor: Color,
    val headerTextStyle: TextStyle,

    val textColor: Color,
    val textStyle: TextStyle,

    val horizontalCellLineColor: Color = Color(0xFFF1F1F1),
    val highlightedCellLineColor: Color = Color.Unspecified,
    val teamIndicatorColor: Color = Color.Unspecified,

    val buttonShape: Shape = RoundedCornerShape(8.dp),
    val buttonBackgroundColor: Color = Color.Unspecified,
    val buttonSelectedBackgroundColor: Color = Color.Unspecified,
    val buttonBorderColor: Color = Color.Unspecified,
    val buttonBorderWidth: Dp = 2.dp,
    val buttonContentColor: Color = Color.Unspecified,
    val buttonSelectedContentColor: Color = Color.Unspecified,
    val buttonTextStyle: TextStyle = textStyle,

    val formLayoutStyle: FormLayoutStyle = FormLayoutStyle(
        textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
    )
) {
    /**
     * This is computed once per instance, and copy() builds it again. As a body property it is
     * left out of equals, hashCode and toString. buttonTextStyle is not passed in.
     */
    internal val buttonStyle = StandingsTableButtonStyle(
        shape = buttonShape,
        contentColor = buttonContentColor,
        backgroundColor = buttonBackgroundColor,
        borderColor = buttonBorderColor,
        borderWidth = buttonBorderWidth,
        selectedContentColor = buttonSelectedContentColor,
        selectedBackgroundColor = buttonSelectedBackgroundColor,
    )
}
