/*
 * Draws a ring chart in Compose, with a background arc for the remaining share and a foreground
 * arc for the progress share, both sized to fill the given box, plus an optional label in the
 * centre. The strokes, the inset and the two sweep angles are each remembered, so they are rebuilt
 * only when their keyed inputs change. Two previews show a plain half ring and a thinner,
 * round-capped ring with a label.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DoughnutChartLayout(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Color,
    totalColor: Color,
    startAngle: Float = 270f,
    progressStrokeWidth: Dp = 8.dp,
    totalStrokeWidth: Dp = progressStrokeWidth,
    roundedCaps: Boolean = false,
    text: String? = null,
    textStyle: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified
) {
    val density = LocalDensity.current
    // Converts the dp width to pixels with the current density; butt caps end the arc flush at its
    // angles.
    val progressStroke = remember(roundedCaps, progressStrokeWidth) {
        Stroke(
            cap = if (roundedCaps) StrokeCap.Round else StrokeCap.Butt,
            width = with(density) { progressStrokeWidth.toPx() }
        )
    }
    val totalStroke = remember(totalStrokeWidth) {
        Stroke(
            width = with(density) { totalStrokeWidth.toPx() }
        )
    }
    // Inset the arcs by half the widest stroke so they aren't clipped
    val padding = remember(progressStrokeWidth, totalStrokeWidth) {
        maxOf(progressStrokeWidth, totalStrokeWidth) / 2
    }
    // Splits the full circle: progress 0.66 gives a 237.6° progress sweep and a 122.4° remainder.
    // Progress is not clamped, so 1.2 gives 432° and a -72° remainder.
    val (progressAngle, totalAngle) = remember(progress) {
        val scaledProgress = 360f * progress
        val scaledTotal = 360f * (1f - progress)
        scaledProgress to scaledTotal
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The remainder starts where the progress arc ends and is drawn first, so the progress
            // arc paints over it where rounded caps overlap. A start angle of 270 is twelve
            // o'clock, and sweeps run clockwise.
            drawArc(
                color = totalColor,
                startAngle = startAngle + progressAngle,
                sweepAngle = totalAngle,
                useCenter = false,
                style = totalStroke
            )

            drawArc(
                color = progressColor,
                startAngle = startAngle,
                sweepAngle = progressAngle,
                useCenter = false,
                style = progressStroke
            )
        }
        // A null or empty text shows no label.
        if (text?.isNotEmpty() == true) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = text,
                color = textColor,
                style = textStyle
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun PreviewDoughnutChartLayout() {
    DoughnutChartLayout(
        modifier = Modifier.size(100.dp),
        progress = 0.5f,
        progressColor = Color.Green,
        totalColor = Color.Gray
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewDoughnutChartLayoutText() {
    // The total stroke defaults to the 4dp progress width here, so the inset is 2dp.
    DoughnutChartLayout(
        modifier = Modifier
            .size(100.dp)
            .background(Color.White),
        progress = 0.66f,
        progressColor = Color.Red,
        totalColor = Color.Red.copy(alpha = 0.33f),
        progressStrokeWidth = 4.dp,
        roundedCaps = true,
        text = "Text"
    )
}
