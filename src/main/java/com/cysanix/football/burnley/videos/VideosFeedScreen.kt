/*
 * Shows a paged, filterable video feed backed by VideosFeedViewModel. The public composable starts
 * screen tracking, listens for one-off events, starts the first load once and wires the filter
 * bottom sheet. It then passes the collected view state to a private content composable. That
 * composable draws a pull-to-refresh list whose rows depend on the state of viewState.items: an
 * error row, five loading placeholders, media cards or content blocks, and a load-more footer.
 * Once the state carries a feed id and title, they take precedence over the parameters for paging,
 * refreshing and the top bar.
 */
package com.cysanix.football.burnley.videos

import com.cysanix.football.burnley.common.ui.components.media.MediaCardLoadingLayout
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.videos.entities.VideosFeedItem
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isLoadingAndEmpty
import com.cysanix.tracker2.compose.ScreenLifecycleTracker
import kotlinx.coroutines.launch

@Composable
fun VideosFeedScreen(
    feedId: String,
    title: String,
    viewModel: VideosFeedViewModel,
) {
    // Tracking starts with the title parameter, not with any title the view state later supplies.
    ScreenLifecycleTracker(
        onStart = { viewModel.startTracking(title) },
        onStop = viewModel::endTracking,
    )

    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // The message is resolved here during composition, because stringResource is composable and
    // cannot be called inside the coroutine launched for the event.
    val loadMoreErrorMessage = stringResource(R.string.videos_feed_load_more_error)
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Only LoadMoreError is handled and other events are ignored; if no snackbar host is provided,
    // the error is shown nowhere.
    viewModel.events.collectSharedFlowWithLifecycle { event ->
        when (event) {
            VideosFeedViewModel.Event.LoadMoreError -> coroutineScope.launch {
                snackbarHostState?.showSnackbar(loadMoreErrorMessage)
            }
            else -> Unit
        }
    }

    // The Unit key makes this run once per entry into composition, so a later change to feedId or
    // title does not reload the feed by itself.
    LaunchedEffect(Unit) {
        viewModel.initialLoad(
            feedId = feedId,
            title = title,
        )
    }

    fun hideFilterSheet() {
        BottomSheetController.hide()
    }

    // The sheet content reads viewState.filters through the delegated state, and picking a filter
    // updates the view model before closing the sheet.
    fun showFilterSheet() {
        BottomSheetController.show {
            VideosFeedFilterBottomSheet(
                filterItems = viewState.filters,
                onFilterClicked = {
                    viewModel.changeFilter(it)
                    hideFilterSheet()
                }
            )
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopBarLayout(
            title = viewState.title ?: title,
            showBackButton = true,
            endContent = {
                Icon(
                    painterResource(id = com.cysanix.football.burnley.common.ui.R.drawable.ic_filter),
                    null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { showFilterSheet() },
                    tint = BurnleyTheme.colors.onBrandPrimary,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        )
        VideosFeedScreenContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState,
            onMediaItemClicked = viewModel::onMediaItemClicked,
            onLoadMore = { viewModel.loadMore(viewState.feedId ?: feedId) },
            onRefresh = { viewModel.initialLoad(viewState.feedId ?: feedId, viewState.title ?: title, isRefreshing = true) },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun VideosFeedScreenContent(
    modifier: Modifier = Modifier,
    viewState: VideosFeedViewModel.ViewState,
    onMediaItemClicked: (MediaItem) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The same isLoading flag drives both the remember call and the layout, so the refresh
    // indicator also shows during the first load, not only after a pull.
    val pullRefreshState = rememberPullRefreshState(viewState.items.isLoading, onRefresh)
    PullToRefreshLayout(
        state = pullRefreshState,
        refreshing = viewState.items.isLoading,
        modifier = modifier,
    ) {
        val listState = rememberLazyListState()
        // The load-more callback is attached to the list state, and each request asks the view
        // model for the next page of the current feed.
        LazyColumn(
            state = listState.applyOnLoadMoreRequested(onLoadMore = { onLoadMore() }),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Because && binds tighter than ||, the row appears when items is empty, or when it is
            // in error with a non-null empty list; an error with existing data keeps those items
            // visible instead.
            if (viewState.items.isEmpty || viewState.items?.data?.isEmpty() == true && viewState.items.isError) {
                item { EmptyLayout() }
            }
            // Five fixed placeholders fill the list only while loading with nothing yet to show.
            if (viewState.items.isLoadingAndEmpty) {
                items(5) {
                    LoadingCardLayout(modifier = Modifier.fillMaxWidth())
                }
            }
            // Items are keyed by id, so ids must be unique across the list; Compose rejects
            // duplicate keys in a lazy list.
            items(
                viewState.items?.data ?: emptyList(),
                key = { it.id }
            ) {
                when (it) {
                    is VideosFeedItem.Media -> {
                        // Media cards get 16dp of horizontal padding here, while content blocks
                        // below are drawn full width with zero padding.
                        MediaCardLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 0.dp),
                            item = it.mediaItem,
                            onClick = {
                                onMediaItemClicked(it.mediaItem)
                            },
                        )
                    }
                    is VideosFeedItem.PCB -> {
                        BridgeBlockLayout(
                            block = it.contentBlock,
                            contentPadding = PaddingValues(0.dp),
                            modifier = Modifier.fillMaxWidth(),
                            themeScope = LocalBridgeThemeScope.current,
                        )
                    }
                }
            }
            // Footer showing load-more progress once there are items
            if (!viewState.items?.data.isNullOrEmpty()) {
                // This fixed key must not equal any item id, and the footer stays present whenever
                // data exists; isLoadingMore only decides what the footer shows.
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

/** The feed's error (also shown for an empty feed), as a list item. */
@Composable
private fun EmptyLayout() = GenericErrorLayout(
    title = stringResource(R.string.videos_feed_error_title),
    description = stringResource(R.string.videos_feed_error_description),
    icon = R.drawable.videos_error,
)

/** A media card's loading placeholder, as a list item. */
@Composable
private fun LoadingCardLayout(modifier: Modifier = Modifier) = MediaCardLoadingLayout(modifier.padding(horizontal = 16.dp))
