/*
 * Renders one statistic as a row, with its name on the left and its value on the right, colored
 * and styled from a StatKeyValueLayoutStyle. The name takes whatever width the value and a fixed
 * gap leave, so long names wrap while the value keeps its natural width.
 */
package com.cysanix.football.ui.stats.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StatKeyValueLayout(
    modifier: Modifier = Modifier,
    statName: String,
    statValue: String,

    style: StatKeyValueLayoutStyle
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures the spacer and value first and gives the name the rest: in a 200dp
        // row with a 20dp-wide value, the name gets 168dp and wraps within it.
        Text(
            text = statName,
            modifier = Modifier.weight(1f),
            color = style.textColor,
            style = style.textStyle
        )

        // A fixed 12dp gap keeps a wrapped name from touching the value.
        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = statValue,
            color = style.valueTextColor,
            style = style.valueTextStyle
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatKeyValueLayout() {
    // Leaves both value fields unset, so the value falls back to the name's color and text style.
    StatKeyValueLayout(
        modifier = Modifier
            .width(200.dp),

        statName = "Stat Name",
        statValue = "10",

        style = StatKeyValueLayoutStyle(
            textStyle = TextStyle.Default,
            textColor = Color.Black
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatKeyValueLayoutLongName() {
    // Padding comes after width, so the 8dp inset sits inside the 200dp and leaves 184dp for
    // content.
    StatKeyValueLayout(
        modifier = Modifier
            .background(Color.White)
            .width(200.dp)
            .padding(8.dp),

        statName = "This is a long Stat Name that goes over multiple lines",
        statValue = "123",

        style = StatKeyValueLayoutStyle(
            textStyle = TextStyle.Default,
            textColor = Color.Black
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatKeyValueLayoutStyled() {
    // Sets both value fields, so the value is drawn larger, bold and in a different color from the
    // name.
    StatKeyValueLayout(
        modifier = Modifier
            .background(Color.Black)
            .width(200.dp)
            .padding(8.dp),

        statName = "Stat Name".uppercase(),
        statValue = "10",

        style = StatKeyValueLayoutStyle(
            textStyle = TextStyle.Default,
            textColor = Color.Blue,
            valueTextColor = Color.Magenta,
            valueTextStyle = TextStyle.Default.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
    )
}
