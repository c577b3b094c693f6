/*
 * Builds the squad screen: a two-column grid inside a pull-to-refresh layout, fed by the view
 * model's state and sending user actions back to it. The state is collected with the lifecycle,
 * and init is called once per view model with refresh false. A pull calls init again with refresh
 * true, and squadItems.isLoading drives the refresh indicator. A chosen filter goes back through
 * changeFilter, and the grid then draws viewState.filteredItems. The dropdown helpers keep their
 * expanded flag in local state, while the selected filter comes from the view model.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.squad.components.LegacySquadCardLayout
import com.cysanix.football.burnley.squad.components.SquadCardLayout
import com.cysanix.football.burnley.squad.entities.SquadFilterItem
import com.cysanix.football.burnley.squad.entities.SquadScreenItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope

/**
 * Column count of the grid; an item given GridItemSpan(SPAN_COUNT) fills a whole row, and an item
 * with no span takes one of the two cells.
 */
private const val SPAN_COUNT = 2

/**
 * Screen entry point; the caller's modifier goes on the grid, while the pull-to-refresh wrapper
 * always fills the maximum size.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun SquadScreen(
    modifier: Modifier = Modifier,
    feedId: String,
    pcbCategory1: String,
    pcbCategory2: String,
    optaTeamId: String,
    viewModel: SquadScreenViewModel,
) {
    // Tracking starts with the team id each time the screen starts, and endTracking is called each
    // time it stops.
    ScreenLifecycleTracker(
        onStart = { viewModel.startTracking(optaTeamId) },
        onStop = viewModel::endTracking,
    )
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on the view model, so the first load runs once per view model instance rather than on
    // every recomposition; the false argument marks it as a non-refresh load.
    LaunchedEffect(viewModel) {
        viewModel.init(feedId, pcbCategory1, pcbCategory2, false)
    }

    // The refresh lambda differs from the first load only in passing true, and refreshing follows
    // squadItems.isLoading, so the spinner stays up until the view model leaves the loading state.
    val state = rememberPullRefreshState(
        refreshing = viewState.squadItems.isLoading,
        {
            viewModel.init(feedId, pcbCategory1, pcbCategory2, true)
        },
    )

    PullToRefreshLayout(
        modifier = Modifier.fillMaxSize(),
        refreshing = viewState.squadItems.isLoading,
        state = state,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(SPAN_COUNT),
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Adds a full-width error row when the resource is empty or failed; the filter and
            // item rows below are still added, so they can appear alongside it.
            if (viewState.squadItems.isEmpty || viewState.squadItems.isError) {
                item(
                    key = "ERROR",
                    span = { GridItemSpan(SPAN_COUNT) },
                ) {
                    SquadsErrorLayout()
                }
            }

            // The filter row is added only when there is at least one filter.
            if (viewState.filters.isNotEmpty()) {
                item(
                    key = "FILTER",
                    span = { GridItemSpan(SPAN_COUNT) },
                ) {
                    FilterDropDownMenu(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        filterItems = viewState.filters,
                        selectedFilter = viewState.selectedFilter,
                        onFilterSelected = viewModel::changeFilter,
                    )
                }
            }

            // Each branch adds its own grid item; lazy grid keys must be unique, so no two items
            // here may share a hash code, nor clash with the fixed ERROR and FILTER keys.
            viewState.filteredItems.forEach { item ->
                when (item) {
                    is SquadScreenItem.PCB -> {
                        // Content blocks span both columns and are keyed by the block's hash code.
                        item(
                            key = item.contentBlock.hashCode(),
                            span = { GridItemSpan(SPAN_COUNT) },
                        ) {
                            // The bridge theme scope is read inside the item, where the block is
                            // drawn.
                            val bridgeThemeScope = LocalBridgeThemeScope.current
                            BridgeBlockLayout(
                                themeScope = bridgeThemeScope,
                                block = item.contentBlock,
                                modifier = Modifier.fillMaxWidth().animateItemPlacement(),
                                contentPadding = PaddingValues(0.dp),
                            )
                        }
                    }

                    is SquadScreenItem.SquadItem.Legacy -> {
                        // Legacy cards span both columns, so they appear one per row with
                        // horizontal padding.
                        item(
                            key = item.hashCode(),
                            span = { GridItemSpan(SPAN_COUNT) },
                        ) {
                            // The click reports newDesign = false so the view model can tell which
                            // card layout was tapped.
                            LegacySquadCardLayout(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                                    .animateItemPlacement(),
                                squadItem = item,
                                onClick = { squadItem ->
                                    viewModel.onSquadItemClicked(
                                        squadItem = squadItem,
                                        optaTeamId = optaTeamId,
                                        newDesign = false,
                                    )
                                },
                            )
                        }
                    }

                    is SquadScreenItem.SquadItem.NewDesign -> {
                        // No span is given, so each new-design card takes one cell; with
                        // SPAN_COUNT = 2, two cards fit in each row.
                        item(
                            key = item.hashCode(),
                        ) {
                            // Same click path as the legacy card, but it reports newDesign = true.
                            SquadCardLayout(
                                modifier = Modifier.fillMaxWidth().animateItemPlacement(),
                                squadItem = item,
                                onClick = { squadItem ->
                                    viewModel.onSquadItemClicked(
                                        squadItem = squadItem,
                                        optaTeamId = optaTeamId,
                                        newDesign = true,
                                    )
                                },
                            )
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}

/**
 * Dropdown that shows the selected filter's title and lists every filter; choosing one calls
 * onFilterSelected and then closes the menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterDropDownMenu(
    modifier: Modifier = Modifier,
    filterItems: List<SquadFilterItem>,
    selectedFilter: SquadFilterItem,
    onFilterSelected: (SquadFilterItem) -> Unit,
) {
    // Expansion state is remembered locally, so the menu starts closed each time this item enters
    // composition.
    var isExpanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { isExpanded = it },
        modifier = modifier,
    ) {
        // The selected filter's title is a string resource id, resolved here to its text.
        FilterDropDownMenuButton(
            modifier = Modifier.fillMaxWidth(),
            expanded = isExpanded,
            selectedFilter = stringResource(selectedFilter.title),
        )

        // Tapping outside the menu closes it without changing the filter.
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier.fillMaxWidth(),
        ) {
            filterItems.forEach { filter ->
                FilterDropDownMenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    filterItem = filter,
                ) {
                    // The callback runs before the menu collapses, so the new selection reaches
                    // the view model even though the menu closes in the same click.
                    onFilterSelected(filter)
                    isExpanded = false
                }
            }
        }
    }
}

/**
 * The grid's error item, shown for a failed or empty feed; a pull to refresh loads the feed again.
 */
@Composable
fun SquadsErrorLayout() {
    GenericErrorLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.squads_error_title),
        description = stringResource(id = R.string.squads_error_description),
        icon = R.drawable.squads_error,
    )
}

/**
 * Stateless header of the dropdown: the label text plus a chevron that follows the expanded flag.
 */
@Composable
fun FilterDropDownMenuButton(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    selectedFilter: String,
) {
    // Background and border are applied before padding, so the 16 dp padding sits inside the
    // bordered area.
    Row(
        modifier = modifier
            .background(BurnleyTheme.colors.surface)
            .border(0.5.dp, BurnleyTheme.colors.divider)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) lets the label take all the width the fixed 24 dp icon leaves, pushing the
        // chevron to the end of the row.
        Text(
            text = selectedFilter,
            modifier = Modifier.weight(1f),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.headline,
        )

        // The chevron points up while the menu is open and down while it is closed; it has no
        // content description.
        Icon(
            painter = painterResource(
                if (expanded) {
                    R.drawable.ic_chevron_up
                } else {
                    R.drawable.ic_chevron_down
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}

/**
 * One menu row showing the filter's resolved title; the click handling is left to the caller.
 */
@Composable
fun FilterDropDownMenuItem(
    modifier: Modifier = Modifier,
    filterItem: SquadFilterItem,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(filterItem.title),
            modifier = Modifier.fillMaxWidth(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.headline,
        )
    }
}

/**
 * Preview of the closed header with a literal label inside the app theme.
 */
@Composable
@Preview
private fun FilterDropDownMenuButtonPreview() {
    ThemedPreview {
        FilterDropDownMenuButton(
            modifier = Modifier.padding(16.dp),
            expanded = false,
            selectedFilter = "Filter item",
        )
    }
}
