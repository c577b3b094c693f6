/*
 * Renders a legend of six lineup event markers (goal, assist, own goal, substitution, yellow card,
 * red card), each as a small icon followed by a one-line label. The public composable places the
 * entries in a FlowRow, so they wrap onto new rows when the width runs out. It passes the same
 * text style and colour from the style object to every entry through the private element
 * composable. A preview renders the legend 320 dp wide with default black text.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import com.cysanix.football.ui.R

@Composable
fun LineupsEventsKeyLayout(
    modifier: Modifier = Modifier,
    style: LineupsEventsKeyLayoutStyle
) {
    // Entries sit 16 dp apart along a row, and wrapped rows sit 12 dp apart; the order of the
    // calls below is the order the legend reads in.
    FlowRow(modifier = modifier, mainAxisSpacing = 16.dp, crossAxisSpacing = 12.dp) {
        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_goal),
            iconRes = R.drawable.belralin_football_ui_goal,
            textStyle = style.textStyle,
            textColor = style.textColor
        )

        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_assist),
            iconRes = R.drawable.belralin_football_ui_assist,
            textStyle = style.textStyle,
            textColor = style.textColor
        )

        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_own_goal),
            iconRes = R.drawable.belralin_football_ui_own_goal,
            textStyle = style.textStyle,
            textColor = style.textColor
        )

        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_substitute),
            iconRes = R.drawable.belralin_football_ui_sub_on_off,
            textStyle = style.textStyle,
            textColor = style.textColor
        )

        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_yellow_card),
            iconRes = R.drawable.belralin_football_ui_yellow_card,
            textStyle = style.textStyle,
            textColor = style.textColor
        )

        LineupsEventsKeyElementLayout(
            text = stringResource(id = R.string.belralin_football_ui_lineups_key_red_card),
            iconRes = R.drawable.belralin_football_ui_red_card,
            textStyle = style.textStyle,
            textColor = style.textColor
        )
    }
}

/**
 * Lays out one legend entry; the caller's modifier applies to the whole row, not to the icon or
 * the label alone.
 */
@Composable
private fun LineupsEventsKeyElementLayout(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    textStyle: TextStyle,
    textColor: Color
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint draws the drawable in its own colours instead of tinting it with the
        // content colour; the description is null because the label beside it already names the
        // event.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // maxLines 1 keeps every entry one line high, so a long label is cut off rather than
        // wrapping inside the FlowRow.
        Text(
            text = text,
            color = textColor,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun PreviewLineupsEventsKeyLayout() {
    LineupsEventsKeyLayout(
        modifier = Modifier.width(320.dp),
        style = LineupsEventsKeyLayoutStyle(
            textStyle = TextStyle.Default,
            textColor = Color.Black
        )
    )
}
