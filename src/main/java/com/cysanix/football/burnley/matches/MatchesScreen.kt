/*
 * Renders the matches screen as a top bar above a tab row and a horizontal pager with one page per
 * tab item. MatchesScreen collects the view model's state, starts initialisation with the landing
 * team and section, and hands the state to MatchesScreenContent. That content builds one pager
 * state, shares it between the tab row and the pager, and scrolls to the landing tab once its
 * index is known. Each page gets its own team view model and shows that team's matches.
 */
package com.cysanix.football.burnley.matches

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matches.entities.MatchesTeamSectionTabItem

@Composable
fun MatchesScreen(
    viewModel: MatchesViewModel,
    landingTeamId: String,
    landingSection: MatchesTeamSectionTabItem
) {
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on the view model alone, so init runs when this effect first enters composition or the
    // instance changes, not when only landingTeamId or landingSection change.
    LaunchedEffect(viewModel) {
        viewModel.init(landingTeamId, landingSection)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top layout
        TopBarLayout(
            title = stringResource(R.string.matches_top_bar_title),
            showBackButton = false
        )
        MatchesScreenContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState.value
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MatchesScreenContent(
    modifier: Modifier = Modifier,
    viewState: MatchesViewModel.ViewState
) {
    val tabItems = viewState.tabItems
    // The page count is read from this lambda, so an empty tab list yields a pager with zero
    // pages.
    val pagerState = rememberPagerState { tabItems.size }

    // Re-runs whenever the landing index changes; index 0 is skipped because the pager already
    // starts there, while an index of 2 animates to the third tab after a 300 ms delay.
    LaunchedEffect(viewState.landingTabIndex) {
        if (viewState.landingTabIndex > 0) {
            pagerState.animateScrollToPage(
                viewState.landingTabIndex,
                animationSpec = tween(delayMillis = 300)
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Given the same pagerState as the pager below.
        TabLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            tabType = TabType.BRANDED_FILL,
            tabs = viewState.tabItems,
            pagerState = pagerState
        )
        HorizontalPager(state = pagerState) { page ->
            val tabItem = tabItems[page]
            // Every page receives the same landing section, not just the landing tab.
            val landingSection = viewState.landingSection
            // One view model per team, keyed by the team id
            val viewModel = hiltViewModel<MatchesTeamViewModel>(key = tabItem.teamId)

            MatchesTeamScreenContent(
                viewModel = viewModel,
                teamId = tabItem.teamId,
                compId = tabItem.compId,
                preSelectedSection = landingSection
            )
        }
    }
}
