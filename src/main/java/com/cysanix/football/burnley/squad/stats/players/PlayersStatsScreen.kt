/*
 * Shows the player rankings stats screen. PlayersStatsScreen gets its view model from Hilt, ties
 * screen tracking to the lifecycle, and passes the collected viewState to
 * PlayersStatsScreenContent. The content puts a LazyColumn inside a pull-to-refresh layout: the
 * spinner follows the loading state, and pulling calls the model's refresh. An empty or failed
 * resource shows one centred empty-state item instead of the list. Otherwise StatsScreenItemLayout
 * draws each StatsScreenItem, starting from the top. Two previews render the success and error
 * paths with fixed data.
 */
package com.cysanix.football.burnley.squad.stats.players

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
import com.cysanix.football.burnley.common.ui.entities.PlayerRankingStatItem
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.StatsScreenItemLayout
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel.ViewState
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun PlayersStatsScreen(
    model: PlayersStatsViewModel = hiltViewModel()
) {
    // Gives the model's startTracking and endTracking to the tracker as its start and stop
    // callbacks, so tracking follows the screen's start and stop.
    ScreenLifecycleTracker(
        onStart = model::startTracking,
        onStop = model::endTracking
    )

    // Collects viewState only while the lifecycle is at least started; each new ViewState
    // recomposes the content below.
    val state by model.viewState.collectAsStateWithLifecycle()

    PlayersStatsScreenContent(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onRefresh = model::refresh
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PlayersStatsScreenContent(
    state: ViewState,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit
) {
    // The refresh indicator is driven by isLoading, so after a pull calls refresh it stays visible
    // only while the resource reports loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.items.isLoading,
        onRefresh = onRefresh
    )

    // Keyed on state, so each new ViewState rebuilds the derived value. Empty or error centres the
    // single empty item; anything else stacks items from the top.
    val contentAlignment = remember(state) {
        derivedStateOf {
            if (state.items.isEmpty || state.items.isError)
                Arrangement.Center
            else
                Arrangement.Top
        }
    }

    PullToRefreshLayout(
        modifier = modifier,
        refreshing = state.items.isLoading,
        state = pullRefreshState
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = contentAlignment.value,
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // Uses the same test as the arrangement above; keep the two in step so that the
            // centred layout applies exactly when the empty item is the only row.
            if (state.items.isEmpty || state.items.isError) {
                // The fixed key lets the list treat the empty item as the same row across
                // recompositions.
                item(key = "EMPTY") {
                    AutoEmptyStateView(isRefresh = false)
                }

                // Ends the builder early so no data rows are added next to the empty item.
                return@LazyColumn
            }

            // Falls back to an empty list when items or its data is null, so no rows are drawn in
            // that case.
            items(state.items?.data.orEmpty()) { item ->
                StatsScreenItemLayout(item)
            }

        }
    }
}

/**
 * Empty-state item shown when there are no player stats, the same after a pull to refresh as on
 * the first load.
 */
@Composable
fun AutoEmptyStateView(isRefresh: Boolean) {
    // Fills the item with the player empty-state title and description and the squad error icon.
    GenericErrorLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.squad_stats_player_empty_title),
        description = stringResource(R.string.squad_stats_player_empty_description),
        icon = R.drawable.squads_error
    )
}

@Preview
@Composable
private fun PreviewPlayersStatsScreenContentSuccess() {
    // Two headings, each followed by a ranking of four identical players, give a representative
    // success list.
    val items: List<StatsScreenItem> = listOf(
        StatsScreenItem.Heading(R.string.squad_stats_heading_goals),
        StatsScreenItem.PlayerRanking(
            PlayerRankingStatItem(List(4) { _ -> PlayerRankingStatItem.Player("Player name", "image", "200") })
        ),
        StatsScreenItem.Heading(R.string.squad_stats_heading_assists),
        StatsScreenItem.PlayerRanking(
            PlayerRankingStatItem(List(4) { _ -> PlayerRankingStatItem.Player("Player name", "image", "200") })
        ),
    )
    val state = ViewState(
        items = Resource.success(items)
    )
    // Passes the common headshot placeholder drawable as the preview image asset.
    ThemedPreview (
        previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder
    ) {
        PlayersStatsScreenContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onRefresh = { }
        )
    }
}

@Preview
@Composable
private fun PreviewPlayersStatsScreenContentError() {
    // An error with null data takes the isError branch, so this preview shows the centred
    // empty-state item.
    val state = ViewState(
        items = Resource.error(null, Exception("Error"))
    )
    ThemedPreview {
        PlayersStatsScreenContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onRefresh = { }
        )
    }
}
