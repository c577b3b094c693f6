/*
 * Renders the videos index screen. VideosIndexScreen ties tracking to the screen lifecycle,
 * collects the view model's view state and passes it, along with view model callbacks, to
 * VideosIndexScreenContent. The top bar's filter icon opens a bottom sheet of the current filters.
 * Picking a filter calls changeFilter and then closes the sheet. VideosIndexScreenContent keeps no
 * state beyond the pull-refresh state and remembered click lambdas. It chooses each row of a
 * single lazy column (error, shimmer placeholders, hero, live carousel, feeds, bottom spacer) from
 * the loading, empty and error flags of the index resource.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.live.LiveCarousel
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.videos.entities.VideosFilterItem
import com.cysanix.football.burnley.videos.entities.VideosIndexItem
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isLoadingAndEmpty
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun VideosIndexScreen(viewModel: VideosIndexViewModel) {
    // The view model's startTracking and endTracking run from the tracker's onStart and onStop, so
    // tracking follows the screen's start and stop rather than composition.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )
    // Collection pauses while the lifecycle is below STARTED. The State holder itself, not its
    // value, is handed to showFilterSheet.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {

        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.videos_index_screen_title),
            true,
        ) {
            val onFilterClicked = { showFilterSheet(viewState, viewModel) }
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onFilterClicked),
                painter = painterResource(com.cysanix.football.burnley.common.ui.R.drawable.ic_filter),
                contentDescription = null,
                tint = BurnleyTheme.colors.onBrandPrimary
            )
        }

        VideosIndexScreenContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState.value,
            onMediaItemClicked = viewModel::onMediaItemClicked,
            onFilterClicked = viewModel::changeFilter,
            onRefresh = { viewModel.loadIndex(true) },
            onLiveItemClick = viewModel::onLiveItemClick
        )
    }
}

private fun showFilterSheet(
    viewState: State<VideosIndexViewModel.ViewState>,
    viewModel: VideosIndexViewModel
) {
    // The sheet content reads viewState.value when it composes, so the filter list comes from the
    // current state rather than from a copy taken at click time.
    BottomSheetController.show {
        VideosFeedFilterBottomSheet(
            filterItems = viewState.value.filters,
            onFilterClicked = {
                viewModel.changeFilter(it)
                BottomSheetController.hide()
            }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideosIndexScreenContent(
    modifier: Modifier = Modifier,
    viewState: VideosIndexViewModel.ViewState,
    onMediaItemClicked: (MediaItem) -> Unit,
    onFilterClicked: (VideosFilterItem) -> Unit,
    onRefresh: () -> Unit,
    onLiveItemClick: (LiveItem) -> Unit,
) {
    // The spinner's refreshing flag follows the resource's loading flag. A pull calls onRefresh,
    // which the screen maps to loadIndex(true).
    val refreshState = rememberPullRefreshState(viewState.videosIndexItems.isLoading, onRefresh)
    // The second clause catches a resource that carries an empty list together with an error. For
    // example, data = emptyList() with isError true shows the error even when isEmpty is false.
    val showError = viewState.videosIndexItems.isEmpty ||
        // Sometimes we may receive successful empty data as well as an error
        (viewState.videosIndexItems?.data?.isEmpty() == true
                && viewState.videosIndexItems.isError)

    PullToRefreshLayout(
        modifier = modifier,
        refreshing = viewState.videosIndexItems.isLoading,
        state = refreshState
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The error row is added first, so it sits above any hero, live or feed rows that are
            // still present.
            if (showError) {
                item {
                    ErrorLayout()
                }
            }

            // The hero placeholder appears only while nothing has been featured yet. A refresh
            // that already has a featured item keeps showing the real hero.
            if (viewState.videosIndexItems.isLoading && viewState.featuredMediaItem == null) {
                item {
                    VideosIndexShimmerLoadingLayout()
                }
            }

            viewState.featuredMediaItem?.let { featuredMediaItem ->
                item {
                    MediaHeroLayout(
                        modifier = Modifier.fillMaxWidth(),
                        item = featuredMediaItem,
                        onClick = { onMediaItemClicked(featuredMediaItem) }
                    )
                }
            }

            // The live placeholder is suppressed when the error row is shown, so a failed load
            // does not leave a shimmer next to the error.
            if (!showError && viewState.videosIndexItems.isLoading && viewState.liveItems.isEmpty()) {
                item {
                    LiveCarouselShimmerLayout()
                }
            }

            // The live carousel depends only on having items, so it stays visible during loading
            // and alongside an error.
            if (viewState.liveItems.isNotEmpty()) {
                item {
                    LiveCarousel(
                        Modifier.fillMaxWidth(),
                        items = viewState.liveItems,
                        onLiveItemClick = onLiveItemClick
                    )
                }
            }

            // Five feed placeholders appear only when loading with no data yet. A refresh over
            // existing feeds shows the real carousels instead.
            if (viewState.videosIndexItems.isLoadingAndEmpty) {
                items(5) {
                    MediaCarouselShimmerLayout()
                }
            }

            // Null resource data becomes an empty list, so no feed rows are emitted.
            val videosIndexItems = viewState.videosIndexItems?.data.orEmpty()
            // Rows are chosen by the item's subtype, and any other subtype renders nothing.
            items(videosIndexItems) { item ->
                when (item) {
                    is VideosIndexItem.VideosFeed -> {
                        MediaCarouselLayout(
                            modifier = Modifier.fillMaxWidth(),
                            title = item.videosFilterItem.title,
                            contentList = item.mediaItems,
                            onContentClicked = onMediaItemClicked,
                            onViewAllClicked = remember(onFilterClicked, item) {
                                { onFilterClicked.invoke(item.videosFilterItem) }
                            }
                        )
                    }

                    is VideosIndexItem.BridgeItem -> {
                        BridgeBlockLayout(
                            modifier = Modifier.fillMaxWidth(),
                            themeScope = LocalBridgeThemeScope.current,
                            block = item.block,
                            contentPadding = PaddingValues(0.dp),
                        )
                    }

                    else -> {}
                }
            }

            // The 24dp gap is the last row whenever no error is shown, whether or not a load is in
            // progress.
            if (!showError) {
                item {
                    VideosIndexBottomSpacer()
                }
            }
        }
    }
}
