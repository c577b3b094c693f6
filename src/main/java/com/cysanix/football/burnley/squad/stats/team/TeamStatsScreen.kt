/*
 * Shows the team stats screen. TeamStatsScreen gets its view model from Hilt, ties screen tracking
 * to the lifecycle, and passes the collected viewState to TeamStatsScreenContent. The content puts
 * a LazyColumn inside a pull-to-refresh layout: the spinner follows the loading state, and pulling
 * calls refresh. When the resource is empty or in error, one centred empty-state item replaces the
 * list. Otherwise StatsScreenItemLayout draws each StatsScreenItem, starting from the top.
 * Previews cover a filled stats list and an error.
 */
package com.cysanix.football.burnley.squad.stats.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.StatsScreenItemLayout
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun TeamStatsScreen(
    viewModel: TeamStatsViewModel = hiltViewModel(),
) {
    // Gives the view model's startTracking and endTracking to the tracker as its start and stop
    // callbacks.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking,
    )
    // Collects viewState only while the lifecycle is at least started; each emission recomposes
    // the content with the new state.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    TeamStatsScreenContent(
        viewState = viewState,
        modifier = Modifier.fillMaxSize(),
        onRefresh = viewModel::refresh,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TeamStatsScreenContent(
    viewState: TeamStatsViewModel.ViewState,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit
) {
    // The indicator is shown while items is loading; a pull calls onRefresh, which is the view
    // model's refresh.
    val pullToRefreshState = rememberPullRefreshState(viewState.items.isLoading, onRefresh)
    // Keyed on viewState so a new state recomputes the value. Empty or error centres the single
    // empty item, and data rows start at the top; the delegate reads the current arrangement.
    val verticalArrangement by remember(viewState) {
        derivedStateOf {
            if (viewState.items.isEmpty || viewState.items.isError) {
                Arrangement.Center
            } else {
                Arrangement.Top
            }
        }
    }
    PullToRefreshLayout(
        modifier = modifier,
        refreshing = viewState.items.isLoading,
        state = pullToRefreshState,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = verticalArrangement,
        ) {
            // Must match the arrangement test above so the centred arrangement applies exactly
            // when the empty item is the only row.
            if (viewState.items.isEmpty || viewState.items.isError) {
                // Empty-state item shown when there are no team stats
                item(key = "EMPTY") {
                    GenericErrorLayout(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(R.string.squad_stats_team_empty_title),
                        description = stringResource(R.string.squad_stats_team_empty_description),
                        icon = R.drawable.team_stats_error
                    )
                }
            } else {
                // Reached only for a resource that is neither empty nor in error; a null items or
                // data still yields no rows.
                val data = viewState.items?.data ?: emptyList()
                items(data) { item ->
                    StatsScreenItemLayout(item = item)
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewTeamStatsScreenContentSuccess() {
    // Builds a general block of games played, won, drawn and lost separated by dividers, then an
    // attack heading with total goals. The sample counts agree: 35 + 3 + 2 = 40 games played.
    val viewState = TeamStatsViewModel.ViewState(
        Resource.success(
            listOf(
                StatsScreenItem.Heading(R.string.squad_stats_heading_general),
                StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_games_played, "40")),
                StatsScreenItem.Divider,
                StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_won, "35")),
                StatsScreenItem.Divider,
                StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_draw, "3")),
                StatsScreenItem.Divider,
                StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_lost, "2")),
                StatsScreenItem.Heading(R.string.squad_stats_heading_attack),
                StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_total_goals, "40")),
            )
        )
    )
    ThemedPreview {
        TeamStatsScreenContent(
            viewState = viewState,
            modifier = Modifier.fillMaxSize(),
            onRefresh = {}
        )
    }
}

@Preview
@Composable
private fun PreviewTeamStatsScreenContentError() {
    // An error with null data takes the isError branch, so this preview shows the team empty-state
    // item centred.
    val viewState = TeamStatsViewModel.ViewState(Resource.error(null, Exception("Error")))
    ThemedPreview {
        TeamStatsScreenContent(
            viewState = viewState,
            modifier = Modifier.fillMaxSize(),
            onRefresh = {}
        )
    }
}
