/*
 * Shows a match centre for one match, feeding a Hilt view model's state into a stateless content
 * composable. While the screen is started, the view model polls for that match and landing tab,
 * and it is told to pause when the screen stops. The content picks one of a spinner, an error
 * layout, an empty layout, or a header with tab pages. A single tab is drawn directly; several
 * tabs get a tab row and a horizontal pager sharing one pager state, and each page maps its tab to
 * a content composable with tracking callbacks bound to that tab.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belralin.icutils.utils.ExitUntilCollapsedNestedScrollConnection
import com.belralin.icutils.utils.rememberCollapsingTopBarState
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matchcentre.entities.MatchCentreTabItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderLayoutState
import com.cysanix.football.burnley.matchcentre.layouts.MatchHeaderLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading

@Composable
fun MatchCentreScreen(
    model: MatchCentreViewModel = hiltViewModel(),
    matchId: String,
    landingTab: MatchCentreTabItem
) {
    // The effect is keyed only on model, so this block runs on every ON_START, or again if a
    // different model instance arrives; matchId and landingTab are read at that moment.
    LifecycleStartEffect(model) {
        model.resumePolling(matchId, landingTab)

        // Runs on ON_STOP or when the effect leaves composition, so polling is paused in the
        // background and resumed by the next start.
        onStopOrDispose {
            model.pausePolling()
        }
    }

    // Collection stops below STARTED, matching the polling window above.
    val state by model.viewState.collectAsStateWithLifecycle()

    // The content receives only plain values and method references, so it never touches the view
    // model directly.
    MatchCentreScreenContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onMediaItemClicked = model::onMediaItemClicked,
        onBuyTicketsClicked = model::navigateToBuyTicket,
        onLiveClicked = model::navigateToLive,
        onNotificationBellClicked = model::toggleFixtureNotifications,
        startTracking = model::startTracking,
        endTracking = model::endTracking
    )
}

@Composable
private fun MatchCentreScreenContent(
    modifier: Modifier,
    state: MatchCentreViewModel.ViewState,
    onMediaItemClicked: (MediaItem) -> Unit,
    onBuyTicketsClicked: (String?) -> Unit,
    onLiveClicked: (String?) -> Unit,
    onNotificationBellClicked: (MatchHeaderItem) -> Unit,
    startTracking: (MatchCentreTabItem) -> Unit,
    endTracking: (MatchCentreTabItem) -> Unit
) {
    val topBarState = rememberCollapsingTopBarState()
    // Attached to the Column below, so nested scroll from the tab pages passes through this
    // connection and can change topBarState.
    val connection = ExitUntilCollapsedNestedScrollConnection(topBarState)
    // Reading expanded.value here makes the header recompose whenever the top bar flips between
    // expanded and collapsed.
    val headerState = if (topBarState.expanded.value) {
        MatchHeaderLayoutState.EXPANDED
    } else {
        MatchHeaderLayoutState.COLLAPSED
    }
    Column(
        modifier = modifier.nestedScroll(connection),
        verticalArrangement = Arrangement.Top
    ) {
        val matchData = state.matchItem?.data

        // The spinner appears only while loading with no data yet; if a poll refresh is loading
        // but earlier data exists, the data stays on screen.
        if (state.matchItem.isLoading && matchData == null) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = BurnleyTheme.colors.brandPrimary
                )
            }
        } else if (state.matchItem.isError) {
            // Checked before the data branch, so an error state replaces the screen even when
            // earlier match data is still present.
            GenericErrorLayout(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.match_centre_error_title),
                description = stringResource(R.string.match_centre_error_description),
                icon = R.drawable.match_centre_error
            )
        } else if (matchData != null) {
            val tabs = state.tabs

            // initialPage is used only when the pager state is first remembered, so later changes
            // to landingTabIndex do not move the pager; pageCount follows the current tab list
            // size.
            val pagerState = rememberPagerState(
                initialPage = state.landingTabIndex,
                pageCount = { tabs.size }
            )

            MatchHeaderLayout(
                modifier = Modifier.fillMaxWidth(),
                item = matchData,
                state = headerState,
                onLiveClicked = onLiveClicked,
                onHighlightsClicked = onMediaItemClicked,
                onBuyTicketsClicked = onBuyTicketsClicked,
                onNotificationBellClicked = onNotificationBellClicked
            )

            // With no tabs the header is still drawn, followed by the empty-state layout at the
            // bottom of this branch.
            if (tabs.isNotEmpty()) {
                // One tab needs no tab row or swiping, so its content is drawn directly at
                // position 0.
                if (tabs.size == 1) {
                    TabContent(
                        state = state,
                        tabs = tabs,
                        position = 0,
                        onMediaItemClicked = onMediaItemClicked,
                        startTracking = startTracking,
                        endTracking = endTracking
                    )
                } else {
                    // The tab row and the pager below receive the same pagerState, which is what
                    // links the selected tab to the visible page.
                    TabLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        tabType = TabType.BRANDED_FILL,
                        tabs = state.tabs,
                        pagerState = pagerState
                    )

                    // Pages are composed by index in the range 0 until tabs.size, so TabContent
                    // always receives a valid position.
                    HorizontalPager(
                        state = pagerState
                    ) { position ->
                        TabContent(
                            state = state,
                            tabs = tabs,
                            position = position,
                            onMediaItemClicked = onMediaItemClicked,
                            startTracking = startTracking,
                            endTracking = endTracking
                        )
                    }
                }
            } else {
                GenericErrorLayout(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.match_centre_empty_title),
                    description = stringResource(R.string.match_centre_empty_description),
                    icon = R.drawable.match_centre_error
                )
            }
        } else {
            // Reached when there is no match data and the resource is neither loading nor in
            // error, for example when matchItem is null, so the generic error is shown.
            GenericErrorLayout(
                modifier = Modifier.fillMaxSize(),
                title = stringResource(R.string.match_centre_error_title),
                description = stringResource(R.string.match_centre_error_description),
                icon = R.drawable.match_centre_error
            )
        }
    }
}

@Composable
private fun TabContent(
    state: MatchCentreViewModel.ViewState,
    tabs: List<MatchCentreTabItem>,
    position: Int,
    onMediaItemClicked: (MediaItem) -> Unit,
    startTracking: (MatchCentreTabItem) -> Unit,
    endTracking: (MatchCentreTabItem) -> Unit
) {
    // Position must be less than tabs.size; both callers keep this, with 0 used only when the list
    // has exactly one tab.
    val tab = tabs[position]

    // Each branch wraps startTracking and endTracking in lambdas bound to its own tab constant;
    // any other tab value renders nothing.
    when (tab) {
        MatchCentreTabItem.Commentary -> {
            // Commentary, Lineup and Stats render nothing until their item is non-null, while
            // Latest always renders with whatever list the state holds.
            state.commentaryItem?.let { commenatryItem ->
                CommentaryContent(
                    modifier = Modifier.fillMaxSize(),
                    item = commenatryItem,
                    startTracking = { startTracking(MatchCentreTabItem.Commentary) },
                    endTracking = { endTracking(MatchCentreTabItem.Commentary) }
                )
            }
        }
        // Unlike the other tabs, Latest is not gated on a nullable item and also receives the
        // media click handler.
        MatchCentreTabItem.Latest -> {
            LatestContent(
                modifier = Modifier.fillMaxSize(),
                items = state.latestItems,
                onMediaItemClicked = onMediaItemClicked,
                startTracking = { startTracking(MatchCentreTabItem.Latest) },
                endTracking = { endTracking(MatchCentreTabItem.Latest) }
            )
        }
        MatchCentreTabItem.Lineup -> {
            // The lineup content receives no modifier here, unlike Commentary and Latest, which
            // are given fillMaxSize.
            state.lineupItem?.let { lineupItem ->
                MatchCentreLineupContent(
                    item = lineupItem,
                    startTracking = { startTracking(MatchCentreTabItem.Lineup) },
                    endTracking = { endTracking(MatchCentreTabItem.Lineup) }
                )
            }
        }
        // Same pattern as Lineup: drawn only once statsItem is present in the state.
        MatchCentreTabItem.Stats -> {
            state.statsItem?.let { statsItem ->
                MatchCentreStatsContent(
                    item = statsItem,
                    startTracking = { startTracking(MatchCentreTabItem.Stats) },
                    endTracking = { endTracking(MatchCentreTabItem.Stats) }
                )
            }
        }
        else -> {}
    }
}
