/*
 * Turns raw stat values into list rows and draws each row kind. Callers fill a
 * MutableList<StatsScreenItem> with addSimpleStat and other rows, then render every element with
 * StatsScreenItemLayout, which picks a layout by the item's type from one shared full-width
 * modifier.
 */
package com.cysanix.football.burnley.squad.stats

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.stats.BurnleyPlayerRankingLayout
import com.cysanix.football.burnley.common.ui.components.stats.BurnleySimpleStatLayout
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import kotlin.math.roundToInt

// Doubles are shown as rounded percentages, missing values as "0"
fun MutableList<StatsScreenItem>.addSimpleStat(value: Number?, @StringRes name: Int) {
    // roundToInt rounds half up, so 47.5 becomes "48%"; a Float or Int skips the percent branch
    // and prints unchanged, so 12 becomes "12".
    val text = when (value) {
        is Double -> "${value.roundToInt()}%"
        null -> "0"
        else -> value.toString()
    }
    // The title stays a string resource id, and only the value is preformatted text.
    add(
        StatsScreenItem.SimpleStat(
            SimpleStatItem(
                title = name,
                value = text
            )
        )
    )
}

@Composable
fun StatsScreenItemLayout(
    item: StatsScreenItem,
) {
    // Every branch starts from this modifier, so each row fills the list width before its own
    // padding is added.
    val modifier = Modifier.fillMaxWidth()
    // The when covers every StatsScreenItem subtype, so any new subtype needs a branch here.
    when (item) {
        is StatsScreenItem.Divider -> {
            // The rule is inset 32dp on each side and is 0.5dp thick.
            Divider(
                modifier = modifier.padding(horizontal = 32.dp),
                color = BurnleyTheme.colors.divider,
                thickness = 0.5.dp
            )
        }
        is StatsScreenItem.Heading -> {
            Text(
                modifier = modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
                text = stringResource(item.heading),
                style = BurnleyTheme.typography.headline,
                color = BurnleyTheme.colors.typePrimary,
            )
        }
        is StatsScreenItem.PCB -> {
            // The theme scope is read during composition, so the block uses whatever scope an
            // enclosing provider sets.
            val bridgeThemeScope = LocalBridgeThemeScope.current
            BridgeBlockLayout(
                themeScope = bridgeThemeScope,
                block = item.block,
                modifier = modifier,
                contentPadding = PaddingValues(
                    top = 24.dp
                )
            )
        }
        is StatsScreenItem.PlayerRanking -> {
            BurnleyPlayerRankingLayout(
                modifier = modifier.padding(horizontal = 16.dp),
                rankingItem = item.stat
            )
        }
        is StatsScreenItem.SimpleStat -> {
            // Modifier order matters: the outer 16dp padding insets the surface background from
            // the list edges, and the inner 16dp pads the content inside that coloured area.
            BurnleySimpleStatLayout(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .background(BurnleyTheme.colors.surface)
                    .padding(16.dp),
                statItem = item.stat
            )
        }
    }
}
