/*
 * Builds Compose layouts that show one or two doughnut charts under a heading, with optional key
 * rows that explain the chart colours. Each public layout reads colours, stroke widths, text
 * styles and chart size from one StatDoughnutLayoutStyle. It passes these values to
 * DoughnutChartLayout, and the same style drives KeyItemLayout for the key rows. By default the
 * chart centre text is the progress value formatted as a percentage by DecimalFormat. That text
 * sits in a remember block keyed on progress and style, so it is only reformatted when one of them
 * changes. Previews at the end render each layout with sample styles.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat

/**
 * Single donut chart with a heading and an optional key
 */
@Composable
fun StatSingleDoughnutLayout(
    modifier: Modifier = Modifier,
    heading: String,
    progress: Float,
    style: StatDoughnutLayoutStyle,
    showKey: Boolean = false,
    keyText: String? = null,
    chartText: String? = remember(progress, style) {
        // Format progress as a percentage for the chart centre text
        val pattern = buildString {
            // The "%" suffix in a DecimalFormat pattern multiplies by 100, so progress is read as
            // a fraction, and the leading "0" keeps at least one integer digit. For example, 0.755
            // with one decimal place gives pattern "0.0%" and shows "75.5%".
            append("0")
            // Zero or negative decimal places leave the pattern "0%", so 0.75 shows as "75%".
            if (style.chartNumDecimalPlaces > 0) {
                append(".")
                append("0".repeat(style.chartNumDecimalPlaces))
            }
            append("%")
        }
        // DecimalFormat(pattern) uses the default locale's symbols, so the decimal separator can
        // be a comma on some devices.
        DecimalFormat(pattern).format(progress)
    }
) {
    // The column aligns children to Start, so the heading hugs the left edge; the chart and key
    // override this with CenterHorizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = heading,
            color = style.headingTextColor,
            textAlign = TextAlign.Start,
            style = style.headingTextStyle,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Every stroke, colour and text setting comes from the single style object; only the
        // progress and centre text vary per call.
        DoughnutChartLayout(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(style.chartSize),
            progress = progress,
            progressColor = style.statProgressColor,
            totalColor = style.statTotalColor,
            progressStrokeWidth = style.statProgressStrokeWidth,
            totalStrokeWidth = style.statTotalStrokeWidth,
            roundedCaps = style.roundedCaps,
            text = chartText,
            textStyle = style.chartTextStyle,
            textColor = style.chartTextColor,
        )

        // A null keyText becomes an empty string here, so the coloured marker is still drawn with
        // no label when showKey is true.
        if (showKey) {
            Spacer(modifier = Modifier.height(12.dp))

            // The key marker uses statProgressColor, so it matches the filled arc of the chart.
            KeyItemLayout(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = keyText ?: "",
                textStyle = style.keyTextStyle,
                textColor = style.keyTextColor,
                keyShape = style.keyShape,
                keyColor = style.statProgressColor,
            )
        }
    }
}

/**
 * Two donut charts side by side with the same heading.
 * Each chart can be explained by a key entry (to use the key use the [showKey] param)
 */
@Composable
fun StatDoubleDoughnutLayout(
    modifier: Modifier = Modifier,
    heading: String,
    progress1: Float,
    progress2: Float,
    style: StatDoughnutLayoutStyle,
    chart1Text: String? = remember(progress1, style) {
        // Format progress as a percentage for the chart centre text
        val pattern = buildString {
            append("0")
            if (style.chartNumDecimalPlaces > 0) {
                append(".")
                append("0".repeat(style.chartNumDecimalPlaces))
            }
            append("%")
        }
        // Each default text is keyed on its own progress, so a change to progress2 does not
        // reformat chart 1's text.
        DecimalFormat(pattern).format(progress1)
    },
    chart2Text: String? = remember(progress2, style) {
        // Format progress as a percentage for the chart centre text
        val pattern = buildString {
            append("0")
            if (style.chartNumDecimalPlaces > 0) {
                append(".")
                append("0".repeat(style.chartNumDecimalPlaces))
            }
            append("%")
        }
        DecimalFormat(pattern).format(progress2)
    },
    showKey: Boolean = false,
    key1Text: String? = null,
    key2Text: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the single layout, the heading here is centred over the pair of charts.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = heading,
            color = style.headingTextColor,
            textAlign = TextAlign.Center,
            style = style.headingTextStyle
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 1:2:1 weights share the width left over after both charts: the gap between the
            // charts is twice each outer margin. For example, 288.dp of width with 100.dp charts
            // leaves 88.dp, split as 22, 44 and 22.
            Spacer(modifier = Modifier.weight(1f))
            DoughnutChartLayout(
                modifier = Modifier
                    .size(style.chartSize),
                progress = progress1,
                progressColor = style.statProgressColor,
                totalColor = style.statTotalColor,
                progressStrokeWidth = style.statProgressStrokeWidth,
                totalStrokeWidth = style.statTotalStrokeWidth,
                roundedCaps = style.roundedCaps,
                text = chart1Text,
                textStyle = style.chartTextStyle,
                textColor = style.chartTextColor
            )
            Spacer(modifier = Modifier
                .weight(2f)
                .widthIn(min = 8.dp))
            DoughnutChartLayout(
                modifier = Modifier
                    .size(style.chartSize),
                progress = progress2,
                progressColor = style.statProgressColor,
                totalColor = style.statTotalColor,
                progressStrokeWidth = style.statProgressStrokeWidth,
                totalStrokeWidth = style.statTotalStrokeWidth,
                roundedCaps = style.roundedCaps,
                text = chart2Text,
                textStyle = style.chartTextStyle,
                textColor = style.chartTextColor
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        // Unlike the single layout, a null or empty key text here skips that key row entirely
        // instead of drawing a bare marker.
        if (showKey) {
            Spacer(modifier = Modifier.height(12.dp))
            if (!key1Text.isNullOrEmpty()) {
                KeyItemLayout(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = key1Text,
                    textStyle = style.keyTextStyle,
                    textColor = style.keyTextColor,
                    keyShape = style.keyShape,
                    keyColor = style.statProgressColor,
                )
            }
            // The 2.dp gap is added only when both key rows are drawn, so a single row has no
            // stray space under it.
            if (!(key1Text.isNullOrEmpty()) && !key2Text.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
            }
            if (!key2Text.isNullOrEmpty()) {
                // Key 1 uses the progress colour and key 2 the total colour. The two rows
                // therefore name the two arc colours that both charts share, not one chart each.
                KeyItemLayout(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = key2Text,
                    textStyle = style.keyTextStyle,
                    textColor = style.keyTextColor,
                    keyShape = style.keyShape,
                    keyColor = style.statTotalColor,
                )
            }
        }
    }
}

/**
 * The coloured indicator and the description text, to be used to explain what each donut is
 */
@Composable
private fun KeyItemLayout(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    keyShape: Shape,
    keyColor: Color
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the fill is painted only inside keyShape; in the other
        // order the full 8.dp square would be filled.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(keyShape)
                .background(keyColor)
        )
        // The 8.dp spacer matches the marker size, separating the marker from its label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = textColor,
            style = textStyle,
        )
    }
}

// region Previews

@Preview
@Composable
private fun PreviewStatSingleDoughnutLayout() {
    StatSingleDoughnutLayout(
        modifier = Modifier.width(288.dp),
        heading = "Heading",
        progress = 0.75f,
        style = StatDoughnutLayoutStyle(
            headingTextStyle = TextStyle.Default,
            headingTextColor = Color.Black,
            statProgressColor = Color.Red,
            statTotalColor = Color.Gray,
            chartTextStyle = TextStyle.Default,
            chartTextColor = Color.Black,
        )
    )
}

@Preview
@Composable
private fun PreviewStatSingleDoughnutLayoutKey() {
    // With progress 0.755 and one decimal place, the centre reads "75.5%". showKey with keyText
    // draws a red circular marker labelled "Key 1".
    StatSingleDoughnutLayout(
        modifier = Modifier.width(288.dp),
        heading = "Heading",
        progress = 0.755f,
        style = StatDoughnutLayoutStyle(
            headingTextStyle = TextStyle.Default,
            headingTextColor = Color.Black,
            statProgressColor = Color.Red,
            statTotalColor = Color.Gray,
            roundedCaps = true,
            chartTextStyle = TextStyle.Default,
            chartTextColor = Color.Black,
            chartNumDecimalPlaces = 1,
            keyShape = CircleShape,
            keyTextStyle = TextStyle.Default,
            keyTextColor = Color.Black,
        ),
        showKey = true,
        keyText = "Key 1",
    )
}

@Preview
@Composable
private fun PreviewStatDoubleDoughnutLayout() {
    // showKey is false, so no key rows are drawn and only the heading and the two charts appear.
    StatDoubleDoughnutLayout(
        modifier = Modifier.width(288.dp),
        heading = "Heading",
        progress1 = 0.75f,
        progress2 = 0.33f,
        style = StatDoughnutLayoutStyle(
            headingTextStyle = TextStyle.Default,
            headingTextColor = Color.Black,
            statProgressColor = Color.Green,
            statTotalColor = Color.Green.copy(alpha = 0.33f).compositeOver(Color.Black),
            chartTextStyle = TextStyle.Default,
            chartTextColor = Color.Black,
        ),
        showKey = false,
    )
}

@Preview
@Composable
private fun PreviewStatDoubleDoughnutLayoutKey() {
    // Passing chart1Text replaces only chart 1's default, so chart 1 shows "OTHER" while chart 2
    // still shows progress2 as a percentage.
    StatDoubleDoughnutLayout(
        modifier = Modifier.width(288.dp),
        heading = "Heading",
        progress1 = 0.75f,
        progress2 = 0.33f,
        style = StatDoughnutLayoutStyle(
            headingTextStyle = TextStyle.Default,
            headingTextColor = Color.Black,
            statProgressColor = Color.Green,
            statTotalColor = Color.Green.copy(alpha = 0.33f).compositeOver(Color.Black),
            chartTextStyle = TextStyle.Default,
            chartTextColor = Color.Black,
        ),
        chart1Text = "OTHER",
        showKey = true,
        key1Text = "Key 1",
        key2Text = "Key 2"
    )
}



@Preview
@Composable
private fun PreviewKeyItemLayout() {
    // RectangleShape gives a square marker, in contrast with the CircleShape markers in the other
    // previews.
    KeyItemLayout(
        text = "Example key",
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        keyShape = RectangleShape,
        keyColor = Color.Yellow
    )
}

@Preview
@Composable
private fun PreviewKeyItemLayout2() {
    // The padding modifier is applied to the outer Row, so it pads around both the marker and the
    // text together.
    KeyItemLayout(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        text = "Another key",
        textStyle = TextStyle.Default,
        textColor = Color.Gray,
        keyShape = CircleShape,
        keyColor = Color.Red
    )
}

// endregion
