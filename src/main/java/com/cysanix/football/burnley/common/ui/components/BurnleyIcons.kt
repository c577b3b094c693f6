/*
 * Lists drawable icons and paints any of them in a single tint colour. It does this by wrapping
 * the resource painter in a painter that applies a tint filter when drawing.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.cysanix.football.burnley.common.ui.R

/** The app's icons, each drawn from its drawable in one colour. */
enum class BurnleyIcons(@DrawableRes val resId: Int) {
    PersonOutlined(R.drawable.ic_profile);

    @Composable
    fun rememberWithThemedColor(tint: Color): Painter {
        val painter = painterResource(resId)
        // Keyed on both painter and tint, so a new wrapper is made only when either one changes.
        return remember(painter, tint) { TintedPainter(painter, tint) }
    }

    private class TintedPainter(private val painter: Painter, private val tint: Color) : Painter() {
        override val intrinsicSize: Size get() = painter.intrinsicSize

        override fun DrawScope.onDraw() {
            // ColorFilter.tint draws the tint through the icon's shape, replacing the icon's own
            // colours.
            with(painter) { draw(size, colorFilter = ColorFilter.tint(tint)) }
        }
    }
}
