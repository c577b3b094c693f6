/*
 * Builds a small information block that stacks an optional divider, a one-line label and a body
 * text vertically, with colours, text styles and divider thickness taken from an InfoLayoutStyle.
 * The previews render it alone, with and without the divider, and as two or three equal-width
 * items side by side in a Row.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

@Composable
fun InfoLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    text: String,
    label: String,
    showDivider: Boolean,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    style: InfoLayoutStyle = InfoLayoutStyle.default(),
    maxLines: Int = Int.MAX_VALUE,
) {
    // Sizing the column to IntrinsicSize.Max makes it as wide as its widest child, so the
    // fillMaxWidth divider matches the longer of label and text instead of stretching to the
    // parent.
    Column(
        modifier = modifier.width((IntrinsicSize.Max)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // The divider and its 4dp gap are added or dropped together, so with showDivider false the
        // label becomes the top child.
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = style.dividerColor,
                thickness = style.dividerSize,
            )

            Spacer(modifier = Modifier.height(4.dp))
        }

        // The label is clamped to a single line whatever maxLines the caller passes.
        Text(
            text = label,
            color = style.labelTextColor,
            style = style.labelTextStyle,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The maxLines default of Int.MAX_VALUE lets the body text wrap without limit.
        Text(
            text = text,
            color = style.textColor,
            style = style.textStyle,
            maxLines = maxLines,
        )
    }
}

@Preview(name = "InfoLayout Custom (no divider)", showBackground = true)
@Composable
private fun InfoLayoutPreviewNoDivider() {
    TicketingTheme {
        InfoLayout(
            scope = this,
            text = "Text",
            label = "Label",
            showDivider = false,
        )
    }
}

@Preview(name = "InfoLayout Custom (with divider)", showBackground = true)
@Composable
private fun InfoLayoutPreviewDivider() {
    TicketingTheme {
        InfoLayout(
            scope = this,
            text = "Text",
            label = "Label",
            showDivider = true,
        )
    }
}

@Preview(name = "InfoLayout Preview Row - 2 Items", showBackground = true)
@Composable
private fun InfoLayoutPreview2Row() {
    // A red divider makes each item's divider width easy to see, and one style instance is shared
    // by every item in the row.
    val style = InfoLayoutStyle.default().copy(dividerColor = Color.Red)
    TicketingTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) splits the width left after the fixed spacers equally, so a 360dp row
            // gives each of two items (360 − 16) / 2 = 172dp.
            InfoLayout(
                modifier = Modifier.weight(1f),
                scope = this@TicketingTheme,
                label = "Label",
                text = "Text",
                showDivider = true,
                style = style,
            )

            // The 16dp spacer is unweighted, so its width is taken from the row before the
            // weighted items share what is left.
            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )

            InfoLayout(
                modifier = Modifier.weight(1f),
                scope = this@TicketingTheme,
                label = "Label",
                text = "Text",
                showDivider = true,
                style = style,
            )
        }
    }
}

@Preview(name = "InfoLayout Preview Row - 3 Items", showBackground = true)
@Composable
private fun InfoLayoutPreview3Row() {
    val style = InfoLayoutStyle.default().copy(dividerColor = Color.Red)
    TicketingTheme {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With three weighted items and two 16dp spacers, a 360dp row gives each item (360 −
            // 32) / 3 ≈ 109.3dp.
            InfoLayout(
                modifier = Modifier.weight(1f),
                scope = this@TicketingTheme,
                label = "Label",
                text = "Text",
                showDivider = true,
                style = style,
            )

            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )

            InfoLayout(
                modifier = Modifier.weight(1f),
                scope = this@TicketingTheme,
                label = "Label",
                text = "Text",
                showDivider = true,
                style = style,
            )

            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )

            InfoLayout(
                modifier = Modifier.weight(1f),
                scope = this@TicketingTheme,
                label = "Label",
                text = "Text",
                showDivider = true,
                style = style,
            )
        }
    }
}
