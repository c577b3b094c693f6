/*
 * Shows the news index, with a top bar and filter button above a pull-to-refresh list of an
 * optional hero, filter carousels and content blocks. The LazyListScope extension properties at
 * the top supply the content lambdas for the error, placeholder and spacer items that
 * NewsIndexScreenContent adds. NewsIndexScreen collects NewsIndexViewModel's viewState and wires
 * each callback straight to a ViewModel method. The filter sheet is the same
 * NewsFeedFilterBottomSheet the feed screen uses, opened through BottomSheetController.
 */
package com.cysanix.football.burnley.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.R as CommonUiResources
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLoadingLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLoadingLayout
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

/**
 * Its LazyListScope receiver keeps it apart from the grid errorItem of the same name.
 * fillParentMaxSize needs the LazyItemScope receiver and stretches the error over the whole list
 * viewport.
 */
internal val LazyListScope.errorItem: @Composable LazyItemScope.() -> Unit
    get() = {
        GenericErrorLayout(
            modifier = Modifier.fillParentMaxSize(),
            title = stringResource(R.string.news_index_screen_error_title),
            description = stringResource(R.string.news_index_screen_error_description),
            icon = R.drawable.news_feed_error
        )
    }

internal val LazyListScope.heroLoadingItem: @Composable LazyItemScope.() -> Unit
    get() = {
        MediaHeroLoadingLayout(
            modifier = Modifier.fillMaxWidth()
        )
    }

/**
 * The Int is the index passed by items(count, itemContent). Every placeholder ignores it and looks
 * the same.
 */
internal val LazyListScope.carouselLoadingItem: @Composable LazyItemScope.(
    Int
) -> Unit
    get() = {
        MediaCarouselLoadingLayout(
            modifier = Modifier.fillMaxWidth(),
        )
    }

/**
 * This 24dp gap comes on top of the 24dp spacing the list puts between items.
 */
internal val LazyListScope.spacerItem: @Composable LazyItemScope.() -> Unit
    get() = {
        Spacer(modifier = Modifier.height(24.dp))
    }

@Composable
fun NewsIndexScreen(viewModel: NewsIndexViewModel) {
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking,
    )
    // Kept as a State rather than unwrapped, so showFilterSheet reads the current filters whenever
    // the sheet composes.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.news_index_screen_title),
            showBackButton = false,
            endContent = {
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

        // Each callback is a ViewModel method reference. A carousel's view all goes to the same
        // changeFilter as a pick in the filter sheet, but there is no sheet to close.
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
 * A tap in the sheet calls changeFilter with the chosen filter and then hides the sheet.
 */
private fun showFilterSheet(
    viewState: State<NewsIndexViewModel.ViewState>,
    viewModel: NewsIndexViewModel
) {
    BottomSheetController.show {
        NewsFeedFilterBottomSheet(
            filterItems = viewState.value.filters,
            onFilterClicked = {
                viewModel.changeFilter(it)
                hideFilterSheet()
            },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
fun NewsIndexScreenContent(
    modifier: Modifier = Modifier,
    viewState: NewsIndexViewModel.ViewState,
    onMediaItemClicked: (mediaItem: MediaItem) -> Unit,
    onFilterClicked: (newsFilterItem: NewsFilterItem) -> Unit,
    onRefresh: () -> Unit,
) {
    // The refresh indicator follows newsIndexItems.isLoading. A pull calls onRefresh, which is
    // loadIndex here.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.newsIndexItems.isLoading,
        onRefresh = onRefresh
    )

    // Error is shown when there is nothing loaded, or an error left an empty list
    val shouldShowError = if (!viewState.newsIndexItems.isEmpty) {
        viewState.newsIndexItems?.let {
            // data is nullable, so == true turns null data into false. Data [] with an error gives
            // true, while [] without an error, or any non-empty data, gives false.
            it.data?.isEmpty() == true && it.isError
        } ?: false
    } else {
        true
    }

    PullToRefreshLayout(
        modifier = modifier,
        refreshing = viewState.newsIndexItems.isLoading,
        state = pullRefreshState,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            if (shouldShowError) {
                // Because this error item fills the viewport, any hero or rows added after it
                // start below the visible area.
                item(content = errorItem)
            }

            // The hero placeholder is only shown while no featured item exists, so a loaded hero
            // is not pushed down by it on refresh.
            if (viewState.newsIndexItems.isLoading && viewState.featuredMediaItem == null) {
                item(content = heroLoadingItem)
            }

            // The hero is shown whenever a featured item exists, whatever the state of
            // newsIndexItems, including during an error.
            viewState.featuredMediaItem?.let { featuredMediaItem ->
                item {
                    MediaHeroLayout(
                        modifier = Modifier.fillMaxWidth(),
                        item = featuredMediaItem,
                        onClick = {
                            onMediaItemClicked(featuredMediaItem)
                        }
                    )
                }
            }

            // Five carousel placeholders hold the layout while the first load has nothing to
            // show.
            if (viewState.newsIndexItems.isLoadingAndEmpty) {
                items(count = 5, itemContent = carouselLoadingItem)
            }

            // A null resource or null data gives an empty list, so no rows are emitted.
            val items = viewState.newsIndexItems?.data.orEmpty()

            // Rows have no keys, so they are identified by position.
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
                        // The title comes from the carousel's filter item, and that same item is
                        // passed on when view all is tapped.
                        MediaCarouselLayout(
                            modifier = Modifier.fillMaxWidth(),
                            title = item.newsFilterItem.title,
                            contentList = item.mediaItems,
                            onContentClicked = onMediaItemClicked,
                            onViewAllClicked = { onFilterClicked(item.newsFilterItem) },
                        )
                    }

                    else -> Unit // Not used here
                }
            }

            // The footer gap is left out whenever the error box is shown.
            if (!shouldShowError) {
                item(content = spacerItem)
            }
        }
    }
}
