/*
 * Shows a competition's standings inside a pull-to-refresh container, and falls back to an error
 * layout when the data is empty or failed. The view model is driven three ways: lifecycle
 * callbacks start and stop tracking, an effect keyed on compId loads data, and a pull starts a
 * refresh load. Its viewState is collected once, and standingsItems drives both the refresh
 * spinner and the choice between the table and the error layout.
 */
package com.cysanix.football.burnley.matches.table

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.entities.standingsTableStyle
import com.cysanix.football.burnley.matches.R
import com.cysanix.football.ui.standings.layouts.StandingsTableLayout
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TableContentLayout(
    viewModel: TableViewModel,
    highlightedTeamId: String,
    compId: Int
) {
    // Each resume starts tracking for highlightedTeamId and each pause ends it, so start and end
    // stay paired with the screen's visibility.
    ScreenLifecycleTracker(
        onResume = {
            viewModel.startTracking(highlightedTeamId)
        },
        onPause = viewModel::endTracking
    )

    // Keyed on compId, so data loads on first composition and again only when compId changes;
    // recompositions with the same id don't reload.
    LaunchedEffect(compId) {
        viewModel.loadData(compId)
    }

    // Collection pauses while the lifecycle is below STARTED, so a hidden screen stops receiving
    // state updates.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // The spinner follows the loading state; a pull reloads without the loading debounce.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.standingsItems.isLoading,
        onRefresh = { viewModel.loadData(compId, isRefreshing = true) }
    )

    PullToRefreshLayout(
        Modifier.fillMaxSize(),
        viewState.standingsItems.isLoading,
        pullRefreshState
    ) {
        if (viewState.standingsItems.isEmpty || viewState.standingsItems.isError) {
            GenericErrorLayout(
                Modifier.fillMaxSize(),
                title = stringResource(id = R.string.matches_table_error_title),
                description = stringResource(id = R.string.matches_table_error_description),
                icon = R.drawable.matches_error
            )
        } else {
            // Reached for every state that is neither empty nor an error, including loading;
            // orEmpty turns absent data into an empty list.
            StandingsTableLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                viewState.standingsItems?.data.orEmpty(),
                standingsTableStyle(),
                highlightedTeamId,
                listOf(4, 17)
            )
        }
    }
}
