/*
 * Renders a scrollable match-centre statistics list from a flat list of TeamStatsItem entries,
 * picking a layout per entry type. A PCB entry goes straight to BridgeBlockLayout with the current
 * bridge theme scope. A TeamStatSection becomes a titled, bordered card with one
 * BurnleyStatsBarLayout per stat and dividers between them. isBurnleyHome is read only when
 * colouring bars: the brand colour sits on the start side when true and on the end side when
 * false.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.stats.BurnleyStatsBarLayout
import com.cysanix.football.burnley.common.ui.components.stats.defaultStatBarLayoutStyle
import com.cysanix.football.burnley.common.ui.entities.StatComparisonItem
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.TeamStatsItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * Stateless, so all content comes from the two parameters and the caller owns ordering; an empty
 * list shows an empty, full-size column.
 */
@Composable
fun TeamStatsScreen(
    items: List<TeamStatsItem>,
    isBurnleyHome: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(24.dp),
    ) {
        // Entries are addressed by index with no key, so Compose tracks them by position, and
        // inserting or reordering entries changes which composed slot each one reuses.
        items(items.size) {
            val item = items[it]
            when (item) {
                is TeamStatsItem.PCB -> {
                    // The block is drawn edge to edge with zero content padding, unlike stat
                    // sections, which get 16dp side padding.
                    BridgeBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.pcb,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(0.dp),
                    )
                }

                is TeamStatsItem.TeamStatSection -> {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // sectionTitle is a string resource id resolved at composition time, so
                        // the title follows the device locale.
                        Text(
                            text = stringResource(item.sectionTitle),
                            style = BurnleyTheme.typography.headline,
                            color = BurnleyTheme.colors.typePrimary,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The surface background and half-dp border wrap only the stat rows,
                        // leaving the title and spacer outside the card.
                        Column(
                            modifier = Modifier
                                .background(BurnleyTheme.colors.surface)
                                .border(0.5.dp, BurnleyTheme.colors.divider),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Burnley's brand colour goes to the side Burnley plays on and the
                            // neutral divider colour to the opponent; for example, isBurnleyHome =
                            // false gives barStartColor = divider and barEndColor = brandPrimary.
                            val homeColour = if (isBurnleyHome) BurnleyTheme.colors.brandPrimary else BurnleyTheme.colors.divider
                            val awayColour = if (isBurnleyHome) BurnleyTheme.colors.divider else BurnleyTheme.colors.brandPrimary
                            // Both colours are set once per section and applied to a copy of the
                            // default style, so every other style value stays at its default.
                            item.teamStats.forEachIndexed { i, s ->
                                BurnleyStatsBarLayout(
                                    modifier = Modifier.padding(16.dp),
                                    statItem = s,
                                    style = defaultStatBarLayoutStyle().copy(
                                        barStartColor = homeColour,
                                        barEndColor = awayColour,
                                    ),
                                )

                                // Draws a divider only between rows, so no line sits at the card's
                                // bottom edge; with two stats, i = 0 passes (0 < 1) and i = 1
                                // fails. An empty teamStats leaves an empty bordered card under
                                // the title.
                                if (i < item.teamStats.size - 1) {
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        color = BurnleyTheme.colors.divider,
                                        thickness = 0.5.dp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@DayNightPreviews
@Composable
private fun TeamStatsScreenPreview() {
    ThemedPreview {
        // Two sections of two stats each exercise the inter-row dividers and the 24dp gap between
        // sections; isBurnleyHome = true puts the brand colour on the start side of every bar.
        TeamStatsScreen(
            items = listOf(
                TeamStatsItem.TeamStatSection(
                    sectionTitle = R.string.match_centre_stats_section_attack,
                    teamStats = listOf(
                        StatComparisonItem(
                            title = R.string.match_centre_stats_total_shots,
                            value1 = 4,
                            value2 = 7,
                        ),
                        StatComparisonItem(
                            title = R.string.match_centre_stats_shots_on_target,
                            value1 = 3,
                            value2 = 2,
                        ),
                    ),
                ),
                TeamStatsItem.TeamStatSection(
                    sectionTitle = R.string.match_centre_stats_section_defence,
                    teamStats = listOf(
                        StatComparisonItem(
                            title = R.string.match_centre_stats_total_tackles,
                            value1 = 7,
                            value2 = 4,
                        ),
                        StatComparisonItem(
                            title = R.string.match_centre_stats_shots_on_target,
                            value1 = 3,
                            value2 = 6,
                        ),
                    ),
                ),
            ),
            isBurnleyHome = true,
        )
    }
}
