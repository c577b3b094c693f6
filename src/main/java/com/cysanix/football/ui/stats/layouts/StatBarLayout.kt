package com.cysanix.football.ui.stats.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.ui.utils.ThreeCellCenteredContentLayout

/**
 * This layout shows a percentage bar that shows the split between two percentages.
 *
 * @param statName: The name of the stat, this will be in the centre of the layout
 * @param value1: The value for the first part of the bar, this will be on the left of the layout and on the left of the bar
 * @param value2: The value for the second part of the bar, this will be on the right of the layout and on the right of the bar
 * @param style: A [StatBarLayoutStyle] object that shows how the UI should be styled
 * @param modifier: A modifier that is applied to the whole layout
 * @param decimalPointsToShow: The number of decimal places to show, defaults to `1`
 * @param showPercentageSign: Shows a percentage sign after the float values of the two percentages.
 */
@Composable
fun StatBarLayout(
    modifier: Modifier = Modifier,
    statName: String,
    value1: Float,
    value2: Float,
    style: StatBarLayoutStyle,
    decimalPointsToShow: Int = 1,
    showPercentageSign: Boolean = false,
) {
    // String.format uses the default locale, so the decimal separator can be a comma. For example,
    // 10.9 with one decimal and the sign shown gives "10.9%".
    val stat1Value = remember(value1, decimalPointsToShow, showPercentageSign) {
        "%.${decimalPointsToShow}f".format(value1) + if (showPercentageSign) "%" else ""
    }
    val stat2Value = remember(value2, decimalPointsToShow, showPercentageSign) {
        "%.${decimalPointsToShow}f".format(value2) + if (showPercentageSign) "%" else ""
    }
    // Share of the bar given to value1. Both zero would divide 0 by 0 and give NaN, so the bar is
    // split evenly instead. For example, 10.9 and 10 give 10.9 / 20.9 ≈ 0.52, and 2 and 8 give
    // 0.2.
    val floatValue = remember(value1, value2) {
        if (value1 == 0f && value2 == 0f) {
            0.5f
        } else {
            value1 / (value1 + value2)
        }
    }

    Column(
        modifier = modifier,
    ) {
        // value1 goes on the left, the name in the centre and value2 on the right, matching the
        // bar's order.
        ThreeCellCenteredContentLayout(
            modifier = Modifier
                .fillMaxWidth(),
            contentStart = {
                Text(
                    text = stat1Value,
                    color = style.valueTextColor,
                    style = style.valueTextStyle,
                )
            },
            contentCenter = {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    text = statName,
                    color = style.textColor,
                    textAlign = TextAlign.Center,
                    style = style.textStyle,
                )
            },
            contentEnd = {
                Text(
                    text = stat2Value,
                    color = style.valueTextColor,
                    style = style.valueTextStyle,
                )
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The filled part from the start is value1's share in barStartColor. The rest shows
        // barEndColor, so the right-hand part of the bar stands for value2.
        LinearProgressIndicator(
            progress = floatValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(style.barHeight)
                .clip(RoundedCornerShape(style.barCornerRadius)),
            color = style.barStartColor,
            backgroundColor = style.barEndColor,
        )
    }
}

/**
 * This layout shows a percentage bar that shows the split between two Integers.
 *
 * @param statName: The name of the stat, this will be in the centre of the layout
 * @param value1: The value for the first part of the bar, this will be on the left of the layout and on the left of the bar
 * @param value2: The value for the second part of the bar, this will be on the right of the layout and on the right of the bar
 * @param style: A [StatBarLayoutStyle] object that shows how the UI should be styled
 * @param modifier: A modifier that is applied to the whole layout
 */
@Composable
fun StatBarLayout(
    modifier: Modifier = Modifier,
    statName: String,
    value1: Int,
    value2: Int,
    style: StatBarLayoutStyle,
) {
    // Whole counts are shown with no decimals and no sign, so 2 is shown as "2" rather than "2.0".
    StatBarLayout(
        modifier = modifier,
        statName = statName,
        value1 = value1.toFloat(),
        value2 = value2.toFloat(),
        style = style,
        decimalPointsToShow = 0,
        showPercentageSign = false,
    )
}

/**
 * Uneven floats show one-decimal rounding, giving "10.9%" against "10.0%".
 */
@Preview
@Composable
private fun PreviewStatBarLayout() {
    val style = StatBarLayoutStyle(
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        barStartColor = Color.Black,
        barEndColor = Color.Gray,
    )
    StatBarLayout(
        modifier = Modifier.width(240.dp),
        statName = "Stat Name",
        value1 = 10.9f,
        value2 = 10f,
        style = style,
        decimalPointsToShow = 1,
        showPercentageSign = true,
    )
}

@Preview
@Composable
private fun PreviewStatBarLayoutInt() {
    val style = StatBarLayoutStyle(
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        barStartColor = Color.Black,
        barEndColor = Color.Gray,
    )
    StatBarLayout(
        modifier = Modifier.width(240.dp),
        statName = "Stat Name",
        value1 = 2,
        value2 = 8,
        style = style,
    )
}

/**
 * The outer modifier's clip, background and padding wrap the whole column, while barHeight only
 * changes the bar.
 */
@Preview
@Composable
private fun PreviewStatBarLayoutStyled() {
    val style = StatBarLayoutStyle(
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        barStartColor = Color.Red,
        barEndColor = Color.Blue,
        barHeight = 16.dp,
    )
    StatBarLayout(
        modifier = Modifier
            .width(240.dp)
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Green)
            .padding(8.dp),
        statName = "Stat Name",
        value1 = 10.9f,
        value2 = 10f,
        style = style,
        decimalPointsToShow = 1,
        showPercentageSign = true,
    )
}

/**
 * Two decimals keep 4.49 and 5.51 exact. The long name checks that the centre cell wraps between
 * the values.
 */
@Preview
@Composable
private fun PreviewStatBarLayoutLongName() {
    val style = StatBarLayoutStyle(
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        barStartColor = Color.Black,
        barEndColor = Color.Gray,
    )
    StatBarLayout(
        modifier = Modifier
            .width(240.dp)
            .background(Color.White)
            .padding(8.dp),
        statName = "This is a longer stat name for testing purposes",
        value1 = 4.49f,
        value2 = 5.51f,
        style = style,
        decimalPointsToShow = 2,
        showPercentageSign = true,
    )
}
