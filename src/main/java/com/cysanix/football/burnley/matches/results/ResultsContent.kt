/*
 * Shows a team's past results in Compose, inside a pull-to-refresh wrapper. It pairs screen
 * tracking with the screen's start and stop callbacks, starts a load once per view model, and
 * collects the view model's state with lifecycle awareness. The matches resource in that state
 * chooses between a full-screen error layout and a lazy list. The list mixes match cards with
 * content blocks. Pulling calls loadData again with isRefreshing = true, and the indicator follows
 * the resource's loading flag rather than the gesture.
 */
package com.cysanix.football.burnley.matches.results

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.match.MatchCardLayout
import com.cysanix.football.burnley.matches.R
import com.cysanix.football.burnley.matches.entities.MatchesItem
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun ResultsContentLayout(teamId: String, lazyListState: LazyListState, viewModel: ResultsViewModel) {
    // The start callback passes teamId to startTracking and the stop callback calls endTracking,
    // so each tracked span runs from a start to the next stop.
    ScreenLifecycleTracker(
        onStart = { viewModel.startTracking(teamId) },
        onStop = viewModel::endTracking
    )
    // Keyed on the view model, this runs on first composition and again only when a different view
    // model instance arrives. A new teamId with the same view model does not reload.
    LaunchedEffect(viewModel) {
        viewModel.loadData(teamId)
    }

    // By default collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, so updates arriving in the background are picked up on return.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are treated as
    // granted. The branch is fixed for the process, so rememberPermissionState is called
    // consistently across recompositions.
    val notificationState =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS).status
        } else {
            PermissionStatus.Granted
        }

    // Refreshing is bound to the loading flag, so the initial load also shows the indicator.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.value.matches.isLoading,
        onRefresh = { viewModel.loadData(teamId, isRefreshing = true) }
    )

    PullToRefreshLayout(
        modifier = Modifier.fillMaxSize(),
        refreshing = viewState.value.matches.isLoading,
        state = pullRefreshState
    ) {
        // An empty resource gets the same error title and description as a failure, not a blank
        // list.
        if (viewState.value.matches.isEmpty || viewState.value.matches.isError) {
            GenericErrorLayout(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(id = R.string.matches_results_error_title),
                description = stringResource(id = R.string.matches_results_error_description),
                icon = R.drawable.matches_error
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // While loading, four placeholder cards come first. Any data
                // already held is still listed below them, so a refresh shows both.
                if (viewState.value.matches.isLoading) {
                    items(4) {
                        ResultsContentLoadingItem()
                    }
                }
                // A null resource or null data becomes an empty list, leaving only the
                // placeholders if loading.
                val results = viewState.value.matches?.data ?: listOf()
                items(results.size) { index ->
                    val matchesItem = results[index]
                    // Entries that are neither Match nor PCB compose nothing in their slot.
                    if (matchesItem is MatchesItem.Match) {
                        val match = matchesItem.match
                        // The bell state reflects the runtime grant on API 33 and later. Tapping
                        // the match centre hands this Match to navigateToMatch.
                        MatchCardLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            item = match,
                            hasNotificationsPermissions = notificationState.isGranted,
                            onNotificationBellClicked = {},
                            onBuyTicketClicked = {},
                            onLiveClicked = {},
                            onMatchCentreClicked = {
                                viewModel.navigateToMatch(match)
                            }
                        )
                    } else if (matchesItem is MatchesItem.PCB) {
                        // Content blocks take the full width with no padding, while match cards
                        // get a 16dp horizontal inset.
                        BridgeBlockLayout(
                            themeScope = LocalBridgeThemeScope.current,
                            block = matchesItem.contentBlock,
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(0.dp)
                        )
                    }
                }
            }
        }
    }
}
