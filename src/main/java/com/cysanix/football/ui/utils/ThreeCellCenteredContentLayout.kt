/*
 * Lays out three slots in one row so that the center slot stays exactly in the middle. Start and
 * end are measured first without limits. The wider of the two sets an equal width for both outer
 * cells, and the center is measured to fill what remains. Row height comes from the tallest slot,
 * with the outer slots bottom-aligned and the center placed at the top.
 */
package com.cysanix.football.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.ranges.coerceAtLeast

@Composable
fun ThreeCellCenteredContentLayout(
    modifier: Modifier = Modifier,
    contentStart: @Composable () -> Unit,
    contentCenter: @Composable () -> Unit,
    contentEnd: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val contentStartPlaceable = subcompose("CONTENT_START") {
            contentStart()
        }.single().measure(Constraints())

        val contentEndPlaceable = subcompose("CONTENT_END") {
            contentEnd()
        }.single().measure(Constraints())

        val startAndEndCellWidth = max(contentStartPlaceable.width, contentEndPlaceable.width)

        // Both outer cells reserve the wider width so the center stays centered. For example,
        // maxWidth 230 with start 60 and end 80 gives outer cells of 80 and a center of 230 - 160
        // = 70 placed at x = 80, which leaves a 20 px gap after the start content. Outer content
        // that is too wide clamps the center to 0.
        val centreCellWidth = (constraints.maxWidth - (startAndEndCellWidth * 2))
            .coerceAtLeast(0)

        // The center is subcomposed last because its width depends on the outer measurements, and
        // the fixed width makes it fill the whole middle cell.
        val contentCenterPlaceable = subcompose("CONTENT_CENTER") {
            contentCenter()
        }.single().measure(
            constraints = Constraints.fixedWidth(centreCellWidth)
        )

        val fullHeight = max(
            contentStartPlaceable.height,
            max(contentEndPlaceable.height, contentCenterPlaceable.height),
        )

        layout(width = constraints.maxWidth, height = fullHeight) {
            // Place the start content - this has no horizontal offset as it starts layout from the start of the container
            contentStartPlaceable.placeRelative(
                x = 0,
                y = fullHeight - contentStartPlaceable.height,
            )

            // Place the end content - this is placed at the end of the container, minus its width
            contentEndPlaceable.placeRelative(
                x = constraints.maxWidth - contentEndPlaceable.measuredWidth,
                y = fullHeight - contentEndPlaceable.height,
            )

            // Place the center content - this is placed at the top, offset by the wider of the start and end widths
            contentCenterPlaceable.placeRelative(
                x = startAndEndCellWidth,
                y = 0
            )
        }
    }
}

/**
 * Multi-line texts of different heights in a 230 dp row show the bottom-aligned outer slots
 * against the top-aligned center.
 */
@Composable
@Preview
private fun PreviewThreeCellCenteredContentLayout() {
    val startContent: @Composable () -> Unit = {
        Box(Modifier.background(Color.Yellow)) {
            Text(
                """
                    Center content 1


                    aaa

                """.trimIndent(),
                textAlign = TextAlign.Center,
            )
        }
    }
    val centerContent: @Composable () -> Unit = {
        Box(Modifier.background(Color.Green)) {
            Text(
                """
                    Center content 2

                    12
                    12
                """.trimIndent(),
                textAlign = TextAlign.Center,
            )
        }
    }
    val endContent: @Composable () -> Unit = {
        Box(Modifier.background(Color.Red)) {
            Text("Center content 3", textAlign = TextAlign.Center)
        }
    }

    ThreeCellCenteredContentLayout(
        modifier = Modifier
            .width(230.dp),
        contentStart = startContent,
        contentCenter = centerContent,
        contentEnd = endContent
    )
}
