/*
 * Draws a player profile screen in Compose. The public entry collects the view model's state with
 * lifecycle awareness, shows a top bar titled with the player's name, and passes plain state plus
 * view-model callbacks to a private content composable. That content sits inside pull-to-refresh
 * and shows one of three things: an error layout, a grey skeleton (new or legacy style), or the
 * hero, an optional tab row and a horizontal pager of tab pages. A nested scroll connection lets
 * the outer scrolling column and the pager pages share vertical drags. The two skeleton
 * composables draw only fixed-size placeholder blocks and each has a preview.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.R as CommonR
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.components.LegacyPlayerProfileHeroLayout
import com.cysanix.football.burnley.squad.components.PlayerProfileHeroLayout
import com.cysanix.football.burnley.squad.entities.PlayerProfileHeroItem
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun PlayerProfileScreen(
    viewModel: PlayerProfileViewModel,
    name: String,
    newDesign: Boolean,
) {
    // Tracking start and stop are tied to the screen's lifecycle callbacks, so each time the
    // screen is shown again a new start/stop pair is sent to the view model.
    ScreenLifecycleTracker(onStart = viewModel::startTracking, onStop = viewModel::endTracking)

    // Collection pauses while the lifecycle is below STARTED, the default for
    // collectAsStateWithLifecycle, so no state is gathered while the screen is in the background.
    val state = viewModel.viewState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TopBarLayout(title = name, showBackButton = true)
        // The content gets only a state snapshot and lambdas built from view-model method
        // references, so it can be driven without the view model.
        PlayerProfileScreenContent(
            modifier = Modifier.fillMaxSize(),
            newDesign = newDesign,
            state = state.value,
            onRefresh = viewModel::refresh,
            onBuyShirtClick = viewModel::onBuyShirtClick,
            onFollowMeClick = viewModel::onFollowMeClick,
            onMediaItemClick = viewModel::onMediaItemClick,
            onSponsorClick = viewModel::openSponsorLink,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
private fun PlayerProfileScreenContent(
    modifier: Modifier = Modifier,
    newDesign: Boolean,
    state: PlayerProfileViewModel.ViewState,
    onRefresh: () -> Unit,
    onBuyShirtClick: (url: String) -> Unit,
    onFollowMeClick: (SocialMedia) -> Unit,
    onMediaItemClick: (MediaItem) -> Unit,
    onSponsorClick: (PlayerProfilePlayerDetailsItem) -> Unit,
) {
    // The refresh indicator follows isLoading directly, so it also spins during the first load,
    // not only after a pull.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.playerProfile.isLoading,
        onRefresh = onRefresh,
    )
    // The page count is a lambda that is read again on recomposition, so a change in the number of
    // tab items updates the pager's page count.
    val pagerState = rememberPagerState { state.tabItems.size }
    val verticalScrollState = rememberScrollState()
    // Upward scrolls go to the outer column first, downward scrolls are left to the pager page
    val nestedScrollConnection = remember {
        // The connection is remembered with no keys; it only holds the already remembered scroll
        // state, so it stays valid across recompositions.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return if (available.y > 0) {
                    Offset.Zero
                } else {
                    // The delta is negated for dispatchRawDelta and the consumed amount is negated
                    // back into the gesture's sign. Example: available.y = -30 with 10px of column
                    // scroll left, dispatchRawDelta(30) returns 10, this returns Offset(0, -10),
                    // and the page receives the other -20.
                    Offset(0f, -verticalScrollState.dispatchRawDelta(-available.y))
                }
            }
        }
    }
    // The column's verticalScroll measures children with unbounded height, so the pager below gets
    // a fixed height equal to the screen height in dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    PullToRefreshLayout(
        modifier = modifier,
        refreshing = state.playerProfile.isLoading,
        state = pullRefreshState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    // we don't want scroll in case of error
                    if (!state.playerProfile.isError) {
                        Modifier
                            .verticalScroll(verticalScrollState)
                    } else {
                        Modifier
                    }
                ),
        ) {
            if (state.playerProfile.isError) {
                GenericErrorLayout(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(id = R.string.player_profile_error_title),
                    description = stringResource(id = R.string.player_profile_error_description),
                    icon = R.drawable.squads_error,
                )
            } else {
                // The skeleton shows only while loading with no earlier data. A refresh over
                // loaded data keeps the old content visible under the indicator. When not loading
                // and data is null, no hero is drawn, but the tabs and pager still are.
                if (state.playerProfile.isLoading && state.playerProfile?.data == null) {
                    // The skeleton is wrapped in BurnleyTheme with isDarkTheme set to true, so the
                    // colors it reads from BurnleyTheme.colors come from that theme's dark setting
                    // whatever the app theme is.
                    BurnleyTheme(isDarkTheme = true) {
                        if (newDesign) {
                            LoadingState()
                        } else {
                            LegacyLoadingState()
                        }
                    }
                } else {
                    // The hero layout depends on the hero item's subtype, not on newDesign.
                    // newDesign only decides which skeleton is shown while loading.
                    state.playerProfile?.data?.heroItem?.let {
                        when (it) {
                            is PlayerProfileHeroItem.NewDesign -> {
                                PlayerProfileHeroLayout(
                                    modifier = Modifier.fillMaxWidth(),
                                    player = it,
                                    onBuyShirtClick = onBuyShirtClick,
                                )
                            }
                            is PlayerProfileHeroItem.Legacy -> {
                                LegacyPlayerProfileHeroLayout(
                                    modifier = Modifier.fillMaxWidth(),
                                    player = it,
                                    onBuyShirtClick = onBuyShirtClick,
                                )
                            }
                        }
                    }

                    // The tab row is hidden when there are zero tabs or one tab, but the pager
                    // below still renders whatever pages exist.
                    if (state.tabItems.size > 1) {
                        TabLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            tabType = TabType.BRANDED_FILL,
                            tabs = state.tabItems,
                            pagerState = pagerState,
                        )
                    }

                    // Each page gets its index, the whole tab list and the full state, so page
                    // content is chosen inside PlayerProfileTabContent.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .height(screenHeight)
                            .nestedScroll(nestedScrollConnection),
                    ) { index ->
                        PlayerProfileTabContent(
                            index = index,
                            items = state.tabItems,
                            state = state,
                            onMediaItemClick = onMediaItemClick,
                            onFollowMeClick = onFollowMeClick,
                            onSponsorClick = onSponsorClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The modifier applies only to the header column. The tab-bar, chip-row and carousel placeholders
 * after it are emitted straight into the caller's layout, which here is the screen's scrolling
 * column.
 */
@Composable
internal fun LegacyLoadingState(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // The header height comes from the width through a fixed aspect ratio. On a 360dp-wide
        // screen it is 360 / 1.0502794 ≈ 342.8dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0502794f)
                .background(BurnleyTheme.colors.background),
        ) {
            // A 104dp band runs the full header height against the right edge. It uses a fixed
            // light grey, not a theme color.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(104.dp)
                    .align(Alignment.CenterEnd)
                    .background(Color(0xFFE9E9EA)),
            )

            // With 242dp width and ratio 0.8066667 the headshot is about 300dp tall. It sits at
            // the bottom-right corner, and the offset moves it 36dp past the right edge.
            Image(
                painter = painterResource(CommonR.drawable.headshot_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(242.dp)
                    .aspectRatio(0.8066667f)
                    .offset(x = 36.dp),
                contentScale = ContentScale.FillHeight
            )

            // This column is declared after the image, so its grey bars draw on top of the
            // headshot, starting 40dp from the top with 24dp side padding.
            Column {
                Spacer(modifier = Modifier.height(40.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(48.dp)
                        .background(BurnleyTheme.colors.divider),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(width = 220.dp, height = 16.dp)
                        .background(BurnleyTheme.colors.divider),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(width = 220.dp, height = 24.dp)
                        .background(BurnleyTheme.colors.divider),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(width = 48.dp, height = 16.dp)
                        .background(BurnleyTheme.colors.divider),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(width = 48.dp, height = 24.dp)
                        .background(BurnleyTheme.colors.divider),
                )
            }
        }
    }
    // Stands in for the tab row: a full-width 48dp grey bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(BurnleyTheme.colors.divider),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The three equal weights split the width left after padding and gaps. On a 360dp screen: 360
    // − 32 padding − 8 for two 4dp gaps = 320, so each chip is about 106.7dp wide.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(3) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .background(BurnleyTheme.colors.divider),
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    // The clip comes before the background so the grey fill gets the shape. Only the left corners
    // are rounded, and the block runs from 16dp in to the right edge.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth()
            .height(180.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 0.dp,
                    bottomStart = 8.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .background(BurnleyTheme.colors.divider),
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Unlike the legacy skeleton, the header has no aspect ratio. The Box takes the height of its
 * tallest child: the bar column is 40 + 104 + 3 × (16 + 21 + 4 + 16) + 34 = 349dp, taller than the
 * 300dp headshot.
 */
@Composable
internal fun LoadingState(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(BurnleyTheme.colors.background),
        ) {
            Image(
                painter = painterResource(CommonR.drawable.headshot_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(242.dp)
                    .aspectRatio(0.8066667f)
                    .offset(x = 36.dp),
                contentScale = ContentScale.FillHeight
            )

            Column {
                Spacer(modifier = Modifier.height(40.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(width = 96.dp, height = 104.dp)
                        .background(BurnleyTheme.colors.divider),
                )
                // Each repeat adds 57dp to the column height: a 16dp gap, a 21dp bar, a 4dp gap
                // and a 16dp bar.
                repeat(3) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .size(width = 96.dp, height = 21.dp)
                            .background(BurnleyTheme.colors.divider),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .size(width = 96.dp, height = 16.dp)
                            .background(BurnleyTheme.colors.divider),
                    )
                }
                Spacer(modifier = Modifier.height(34.dp))
            }
        }

        // The background is set before the padding, so it also fills the 16dp padding around the
        // stat placeholders.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BurnleyTheme.colors.background)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Three 60dp-wide two-bar stat columns, each followed by a 16dp gap, so the last
            // column also has a trailing gap before the flexible spacer.
            repeat(3) {
                Column {
                    Box(
                        modifier = Modifier
                            .size(width = 60.dp, height = 16.dp)
                            .background(BurnleyTheme.colors.divider),
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .size(width = 60.dp, height = 16.dp)
                            .background(BurnleyTheme.colors.divider),
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
            // The weighted spacer takes all remaining width, which pushes the 60×40dp block to the
            // row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(width = 60.dp, height = 40.dp)
                    .background(BurnleyTheme.colors.divider),
            )
        }
    }
    // These trailing placeholders repeat the legacy skeleton's tab bar, chip row and carousel
    // blocks. As there, they are emitted outside this function's column, into the caller's layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(BurnleyTheme.colors.divider),
    )
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(3) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp)
                    .background(BurnleyTheme.colors.divider),
            )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth()
            .height(180.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 0.dp,
                    bottomStart = 8.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .background(BurnleyTheme.colors.divider),
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Preview
@Composable
private fun PreviewLoadingState() {
    // The preview uses ThemedPreview, not the dark BurnleyTheme wrapper used on the screen, so its
    // colors come from ThemedPreview.
    ThemedPreview {
        LoadingState()
    }
}

@Preview
@Composable
private fun PreviewLegacyLoadingState() {
    ThemedPreview {
        LegacyLoadingState()
    }
}
