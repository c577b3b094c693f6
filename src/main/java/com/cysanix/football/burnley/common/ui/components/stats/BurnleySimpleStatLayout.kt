/*
 * Draws one statistic as a single row, with its localized name on the left and its value at the
 * end, both in the theme's primary type color. The name takes the width left over and is cut to
 * one line.
 */
package com.cysanix.football.burnley.common.ui.components.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * The title is a string resource id resolved through stringResource, and the value is shown as
 * given. Both text styles default to theme typography.
 */
@Composable
fun BurnleySimpleStatLayout(
    modifier: Modifier = Modifier,
    statItem: SimpleStatItem,
    nameTextStyle: TextStyle = BurnleyTheme.typography.callout,
    valueTextStyle: TextStyle = BurnleyTheme.typography.title3,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f, the name is measured after the value and fills the remaining space, so a
        // long title ends in an ellipsis instead of pushing the value out.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(statItem.title),
            style = nameTextStyle,
            color = BurnleyTheme.colors.typePrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Unweighted and without a line limit, so it sizes to its own content.
        Text(
            text = statItem.value,
            style = valueTextStyle,
            color = BurnleyTheme.colors.typePrimary,
        )
    }
}

/**
 * Shows a goals stat of "1" inside ThemedPreview.
 */
@Preview
@Composable
private fun PreviewBurnleySimpleStatLayout() {
    ThemedPreview {
        BurnleySimpleStatLayout(
            statItem = SimpleStatItem(
                title = com.cysanix.football.burnley.matchcentre.R.string.match_centre_player_stats_stat_goals,
                value = "1",
            ),
        )
    }
}
