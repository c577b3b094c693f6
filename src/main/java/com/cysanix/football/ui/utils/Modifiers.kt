/*
 * Sets a composable's width to the measured width of a row of capital M characters in the given
 * text style, so widths can be given in ems of that font.
 */
package com.cysanix.football.ui.utils

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

fun Modifier.textEmWidth(ems: Int, style: TextStyle = TextStyle.Default): Modifier = this.composed {
    val textMeasurer = rememberTextMeasurer()
    // Measurement is rerun only when ems or style changes, not on every recomposition.
    val textLayoutResult = remember(ems, style) {
        textMeasurer.measure(
            text = AnnotatedString("M".repeat(ems)),
            style = style
        )
    }
    with(LocalDensity.current) {
        this@composed.width(textLayoutResult.size.width.toDp())
    }
}
