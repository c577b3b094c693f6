package com.cysanix.football.burnley.news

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
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.football.burnley.common.ui.R as CommonUiResources
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.news.entities.NewsIndexItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isLoadingAndEmpty
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun NewsIndexScreen(viewModel: NewsIndexViewModel) {
    // Tracking starts and ends with the screen's visible lifecycle, not with composition.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking,
    )
    // Collection pauses while the lifecycle is below STARTED, so no state is gathered in the
    // background.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.news_index_screen_title),
            showSmyeLogoInEndSlot = true,
            endSlotContent = {
                Icon(
                    painter = painterResource(id = CommonUiResources.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { showFilterSheet(viewState, viewModel) },
                    tint = BurnleyTheme.colors.onBrandPrimary,
                )
            }
        )

        // Passing the value here means any viewState change recomposes the whole content.
        NewsIndexScreenContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState.value,
            onMediaItemClicked = viewModel::onMediaItemClicked,
            onFilterClicked = viewModel::changeFilter,
            onRefresh = viewModel::loadIndex,
        )
    }
}

private fun hideFilterSheet() {
    BottomSheetController.hide()
}

/**
 * Opens the shared bottom sheet with the current filters; choosing one changes the feed and closes
 * the sheet.
 */
private fun showFilterSheet(
    viewState: State<NewsIndexViewModel.ViewState>,
    viewModel: NewsIndexViewModel
) {
    // The State is passed rather than its value, so the filters are read when the sheet content
    // composes instead of being fixed when the icon was tapped.
    BottomSheetController.show {
        NewsFeedFilterBottomSheet(
            filters = viewState.value.filters,
            onFilterClicked = {
                viewModel.changeFilter(it)
                hideFilterSheet()
            },
        )
    }
}

@Suppress("LongMethod")
@Composable
fun NewsIndexScreenContent(
    modifier: Modifier = Modifier,
    viewState: NewsIndexViewModel.ViewState,
    onMediaItemClicked: (mediaItem: MediaItem) -> Unit,
    onFilterClicked: (newsFilterItem: NewsFilterItem) -> Unit,
    onRefresh: () -> Unit,
) {
    // The refresh indicator follows isLoading, so it shows for every load, not just a pull.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.newsIndexItems.isLoading,
        onRefresh = onRefresh
    )

    // Error is shown when there is nothing loaded, or an error left an empty list
    val shouldShowError = if (!viewState.newsIndexItems.isEmpty) {
        // Data that is null, or a non-empty list, gives false here. Only an empty list with an
        // error shows the error box.
        viewState.newsIndexItems?.let {
            it.data?.isEmpty() == true && it.isError
        } ?: false
    } else {
        true
    }

    PullToRefreshLayout(
        modifier = modifier,
        isRefreshing = viewState.newsIndexItems.isLoading,
        pullRefreshState = pullRefreshState,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            if (shouldShowError) {
                item {
                    // A 1:1 box gives the error view a fixed height inside the lazy list.
                    FixedAspectRatioBox(ratio = 1f / 1f) {
                        ErrorStateLayout()
                    }
                }
            }

            // The spinner is only shown while no featured item exists, so a loaded hero is not
            // pushed down by it on refresh.
            if (viewState.newsIndexItems.isLoading && viewState.featuredMediaItem == null) {
                item { ProgressIndicatorLayout() }
            }

            viewState.featuredMediaItem?.let { featuredMediaItem ->
                item {
                    MediaHeroLayout(
                        modifier = Modifier.fillMaxWidth(),
                        mediaItem = featuredMediaItem,
                        onClick = {
                            onMediaItemClicked(featuredMediaItem)
                        }
                    )
                }
            }

            // Five empty hero placeholders hold the layout while the first load has nothing to
            // show.
            if (viewState.newsIndexItems.isLoadingAndEmpty) {
                items(count = 5) {
                    MediaHeroLayout(
                        modifier = Modifier.fillMaxWidth(),
                        mediaItem = MediaItem.EMPTY_PLACEHOLDER,
                    )
                }
            }

            // Null data becomes an empty list, so no rows are added.
            val items = viewState.newsIndexItems?.data.orEmpty()

            items(items) { item ->
                when (item) {
                    is NewsIndexItem.BridgeItem -> {
                        BridgeBlockLayout(
                            themeScope = LocalBridgeThemeScope.current,
                            block = item.block,
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(0.dp),
                        )
                    }

                    is NewsIndexItem.NewsFeed -> {
                        MediaCarouselLayout(
                            modifier = Modifier.fillMaxWidth(),
                            heading = item.newsFilterItem.title,
                            mediaItems = item.mediaItems,
                            onMediaItemClicked = onMediaItemClicked,
                            onSeeAllClicked = { onFilterClicked(item.newsFilterItem) },
                        )
                    }

                    else -> Unit // Not used here
                }
            }

            // The logo footer is left out whenever the error box is shown.
            if (!shouldShowError) {
                item {
                    SmyeLogoLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 36.dp,
                                vertical = 36.dp,
                            ),
                    )
                }
            }
        }
    }
}
