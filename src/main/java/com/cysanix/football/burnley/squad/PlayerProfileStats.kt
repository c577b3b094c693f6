/*
 * Shows a player's stats as a lazily composed scrolling list, passing each StatsScreenItem to
 * StatsScreenItemLayout, with 24dp of padding after the last row.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.StatsScreenItemLayout

@Composable
fun PlayerProfileStats(
    modifier: Modifier = Modifier,
    statsItems: List<StatsScreenItem>
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        // Rows are built by index, so only the visible items are composed; an empty list shows
        // nothing.
        items(statsItems.size) { index ->
            StatsScreenItemLayout(item = statsItems[index])
        }
    }
}
