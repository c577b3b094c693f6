/*
 * Draws a match-event icon and, when the event happened more than once, a white circular badge of
 * the same size beside it showing the count. The count alone decides whether the badge exists, so
 * a count of 1, 0 or a negative one yields just the icon.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysanix.football.ui.R

@Composable
fun LineupsEventIconLayout(
    modifier: Modifier = Modifier,
    iconSize: Dp,
    icon: Painter,
    count: Int,
    textSize: TextUnit = 11.sp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Unspecified tint makes the painter draw in its own colors instead of the content color.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = Color.Unspecified
        )
        // Count 2 adds a badge reading "2", while count 1 adds nothing.
        if (count > 1) {
            Spacer(modifier = Modifier.width(1.dp))
            // The badge reuses iconSize, so a 12 dp icon gets a 12 dp white circle beside it.
            Box(
                modifier = Modifier.size(iconSize).clip(CircleShape).background(Color.White)
                    .alignByBaseline(),
            ) {
                // Setting line height to the font size and turning off font padding keep the
                // digits centred in the small circle, and maxLines 1 stops a multi-digit count
                // from wrapping.
                Text(
                    text = "$count",
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = textSize,
                    textAlign = TextAlign.Center,
                    lineHeight = textSize,
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        )
                    )
                )
            }
        }
    }
}

//region Previews
@Preview()
@Composable
private fun PreviewIconLayout() {
    // With count 1 the preview takes the icon-only branch.
    val icon = painterResource(id = R.drawable.belralin_football_ui_assist)
    LineupsEventIconLayout(
        iconSize = 12.dp,
        icon = icon,
        count = 1
    )
}

@Preview()
@Composable
private fun PreviewIconLayoutCount() {
    // With count 2 the preview takes the badge branch.
    val icon = painterResource(id = R.drawable.belralin_football_ui_assist)
    LineupsEventIconLayout(
        iconSize = 12.dp,
        icon = icon,
        count = 2
    )
}
//endregion
