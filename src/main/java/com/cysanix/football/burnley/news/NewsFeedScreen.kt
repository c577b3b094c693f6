/*
 * Shows one news feed, with a top bar and filter button above a pull-to-refresh list of media
 * cards and content blocks that can load more pages. State flows one way: NewsFeedViewModel's
 * viewState is collected and handed to NewsFeedScreenContent, and each user action goes back as a
 * ViewModel call. Feed calls prefer the feedId and title held in the view state and fall back to
 * the arguments the screen was opened with, so they still work before any state carries them.
 */
package com.cysanix.football.burnley.news

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belralin.icutils.utils.LocalSnackbarHostState
import com.belralin.icutils.utils.applyOnLoadMoreRequested
import com.belralin.icutils.utils.collectSharedFlowWithLifecycle
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.LoadingMoreLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCardLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.news.entities.NewsFeedItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isLoadingAndEmpty
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

import kotlinx.coroutines.launch

@Composable
fun NewsFeedScreen(feedId: String, title: String, viewModel: NewsFeedViewModel) {
    ScreenLifecycleTracker(
        onStart = { viewModel.startTracking(title) },
        onStop = viewModel::endTracking
    )

    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // Resolved here because stringResource can only be called during composition, while the event
    // callback and the snackbar coroutine below run outside it.
    val loadMoreErrorMessage = stringResource(R.string.news_feed_load_more_error)

    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Only LoadMoreError gets a response; any other event is ignored on this screen.
    viewModel.events.collectSharedFlowWithLifecycle { event ->
        if (event == NewsFeedViewModel.Event.LoadMoreError) {
            // showSnackbar suspends until the snackbar goes away, so it runs in the composition's
            // coroutine scope, which is cancelled when the screen leaves composition. When no
            // snackbar host is provided, nothing is shown.
            coroutineScope.launch {
                snackbarHostState?.showSnackbar(loadMoreErrorMessage)
            }
        }
    }

    fun hideFilterSheet() {
        BottomSheetController.hide()
    }

    fun showFilterSheet() {
        // The sheet's content reads viewState when it composes, so it lists the current filters. A
        // tap sends the filter to changeFilter and then closes the sheet.
        BottomSheetController.show {
            NewsFeedFilterBottomSheet(
                filterItems = viewState.filters,
                onFilterClicked = {
                    viewModel.changeFilter(it)
                    hideFilterSheet()
                }
            )
        }
    }

    // Keyed on Unit, so the first load runs once when the screen enters composition and does not
    // run again on recomposition. Later reloads go through onRefresh.
    LaunchedEffect(Unit) {
        viewModel.initialLoad(feedId, title)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Until the view state carries a title, the title argument is shown.
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = viewState.title ?: title,
            showBackButton = true,
            endContent = {
                Icon(
                    painter = painterResource(id = com.cysanix.football.burnley.common.ui.R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { showFilterSheet() },
                    tint = BurnleyTheme.colors.onBrandPrimary
                )
            }
        )
        // Load more sends only the feed id. Refresh repeats initialLoad with both feed id and
        // title. Each takes the value from the view state when it is set and from the arguments
        // otherwise.
        NewsFeedScreenContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState,
            onMediaItemClicked = { mediaItem ->
                viewModel.onMediaItemClicked(mediaItem)
            },
            onLoadMore = {
                viewModel.loadMore(viewState.feedId ?: feedId)
            },
            onRefresh = {
                viewModel.initialLoad(viewState.feedId ?: feedId, viewState.title ?: title)
            }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NewsFeedScreenContent(
    modifier: Modifier = Modifier,
    viewState: NewsFeedViewModel.ViewState,
    onMediaItemClicked: (MediaItem) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The indicator follows items.isLoading. Paging progress is shown separately, by the footer
    // through isLoadingMore.
    val pullRefreshState = rememberPullRefreshState(refreshing = viewState.items.isLoading, onRefresh)

    PullToRefreshLayout(
        modifier = modifier,
        refreshing = viewState.items.isLoading,
        state = pullRefreshState
    ) {
        val listState = rememberLazyListState()
        // The LazyColumn uses the list state returned by applyOnLoadMoreRequested, which is given
        // the onLoadMore callback.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState.applyOnLoadMoreRequested(onLoadMore = { onLoadMore() }),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Shown for an empty feed, or for an error while items are still displayed
            if (viewState.items.isEmpty ||
                (viewState.items.isError && !viewState.items?.data.isNullOrEmpty())
            ) {
                item {
                    NewsFeedError()
                }
            }
            // Five placeholder cards are added while isLoadingAndEmpty holds, using the same
            // padded placeholder that the grid loadingItem draws.
            if (viewState.items.isLoadingAndEmpty) {
                items(5) {
                    MediaCardPlaceholder(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
            // A null resource or null data gives an empty list, so no feed rows are emitted.
            val feedItems = viewState.items?.data ?: emptyList()
            // Rows have no keys, so they are identified by position. Kinds other than Media and
            // PCB take a slot but draw nothing.
            items(feedItems) { item ->
                when (item) {
                    is NewsFeedItem.Media -> {
                        MediaCardLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            item = item.mediaItem,
                            onClick = { onMediaItemClicked(item.mediaItem) }
                        )
                    }
                    is NewsFeedItem.PCB -> {
                        BridgeBlockLayout(
                            themeScope = LocalBridgeThemeScope.current,
                            block = item.contentBlock,
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(0.dp)
                        )
                    }
                    else -> Unit
                }
            }

            // The footer is added only when there is data. Its fixed key keeps it the same item as
            // rows are appended above it, and LoadingMoreLayout decides from isLoadingMore what to
            // show.
            if (!viewState.items?.data.isNullOrEmpty()) {
                item(key = "LOADING_MORE") {
                    LoadingMoreLayout(
                        modifier = Modifier.fillMaxWidth(),
                        isLoadingMore = viewState.isLoadingMore
                    )
                }
            }
        }
    }
}
