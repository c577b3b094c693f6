/*
 * Builds a composable sample that stacks eight boxes in a column, each clipped to a
 * triangleShapeCut with different arguments and filled with a theme colour, so the variants can be
 * compared side by side. Every box follows the same steps: build the shape, size the box, clip it
 * to the shape and then paint the background. Several boxes share a size so that only one argument
 * differs between them, such as shape4 to shape6, which vary position alone, and shape7 and
 * shape8, which add padding.
 */
package com.cysanix.football.burnley.common.ui.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.theme.BurnleyTheme

object ComposableSingletons {
    /**
     * As a val inside an object, the lambda is created once and shared by every caller that
     * reaches it through this nested path.
     */
    object TriangleCutShapeKt {

        // Sample boxes showing the triangle cut shape variants
        internal val `lambda-1`: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)
            ) { // this: ColumnScope
                // Built with no arguments, this shape shows every default; height 50dp with
                // aspectRatio 1.7777778 gives a box about 88.9dp wide (50 × 1.7777778).
                val shape = triangleShapeCut()
                // Clip comes before background so the fill is painted only inside the shape; with
                // the order swapped the full rectangle would be coloured.
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
                // This square box shows 4dp rounded top corners with the default triangle width.
                val shape2 = triangleShapeCut(cornerRadius = 4.dp)
                // size(50.dp) fixes both sides, so no aspectRatio is needed, and this is the only
                // sample filled with brandSecondary.
                Box(
                    Modifier.size(50.dp)
                        .clip(shape = shape2)
                        .background(color = BurnleyTheme.colors.brandSecondary)
                )
                // The 40dp triangle on a 120×50dp box shows a large cut against a wider box.
                val shape3 = triangleShapeCut(
                    triangleWidth = 40.dp,
                    cornerRadius = 8.dp
                )
                // The explicit 120×50dp size gives a 2.4 width-to-height ratio, wider than the
                // 16:9 boxes around it.
                Box(
                    Modifier.size(width = 120.dp, height = 50.dp)
                        .clip(shape = shape3)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                )
                // With cornerRadius at 0dp, only the triangle cut shows, in its default position.
                val shape4 = triangleShapeCut(
                    triangleWidth = 21.dp,
                    cornerRadius = 0.dp
                )
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape4)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
                // Same 21dp width, zero radius and box size as shape4, so the three boxes differ
                // only in position.
                val shape5 = triangleShapeCut(
                    triangleWidth = 21.dp,
                    cornerRadius = 0.dp,
                    position = TriangleCutShapePosition.START
                )
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape5)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
                val shape6 = triangleShapeCut(
                    triangleWidth = 21.dp,
                    cornerRadius = 0.dp,
                    position = TriangleCutShapePosition.END
                )
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape6)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
                // This adds 8dp of padding to the START variant, and the next sample does the same
                // for END.
                val shape7 = triangleShapeCut(
                    triangleWidth = 21.dp,
                    cornerRadius = 0.dp,
                    position = TriangleCutShapePosition.START,
                    padding = 8.dp
                )
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape7)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
                // Mirrors shape7 with END instead of START, keeping the 8dp padding and the
                // 50dp-high 16:9 box.
                val shape8 = triangleShapeCut(
                    triangleWidth = 21.dp,
                    cornerRadius = 0.dp,
                    position = TriangleCutShapePosition.END,
                    padding = 8.dp
                )
                Box(
                    Modifier.height(height = 50.dp)
                        .clip(shape = shape8)
                        .background(color = BurnleyTheme.colors.brandPrimary)
                        .aspectRatio(1.7777778f)
                )
            }
        }
    }
}
