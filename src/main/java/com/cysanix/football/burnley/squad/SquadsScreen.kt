/*
 * Shows the squads screen: a top bar and, once the view model reports tabs, a tab row tied to a
 * horizontal pager with one squad page per tab. SquadsScreen starts the view model with the
 * optional item, collects its view state with lifecycle awareness and hands that state to
 * SquadsScreenContent. The content builds one pager state from the tab list and landing index.
 * TabLayout and HorizontalPager share that state, so tapping a tab and swiping a page stay in
 * step.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.squad.entities.SquadsTabItem

@Composable
fun SquadsScreen(
    model: SquadsViewModel = hiltViewModel(),
    item: SquadsTabItem? = null
) {
    // Keyed on the model only, so init runs once per view model instance and is not rerun when
    // just item changes.
    LaunchedEffect(model) { model.init(item) }

    val state by model.viewState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarLayout(
            title = stringResource(id = R.string.squads_top_bar_title),
            showBackButton = false
        )

        // While tabItems is empty only the top bar is shown, so the pager is never built with zero
        // pages.
        if (state.tabItems.isNotEmpty()) {
            SquadsScreenContent(
                modifier = Modifier
                    .fillMaxSize(),
                state = state
            )
        }
    }
}

@Composable
private fun SquadsScreenContent(
    modifier: Modifier = Modifier,
    state: SquadsViewModel.ViewState,
) {
    val tabItems = state.tabItems
    // initialPage is used only when the state is first remembered, so a later landingTabIndex
    // change does not move the pager.
    val pageState = rememberPagerState(
        pageCount = { tabItems.size },
        initialPage = state.landingTabIndex
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            tabType = TabType.BRANDED_FILL,
            tabs = state.tabItems,
            pagerState = pageState
        )
        // pageIndex runs from 0 up to tabItems.size minus one, so the lookup below stays in range.
        HorizontalPager(
            state = pageState,
        ) { pageIndex ->
            val item = tabItems[pageIndex]
            SquadScreen(
                modifier = Modifier
                    .fillMaxSize(),
                feedId = item.feedId,
                pcbCategory1 = item.pcbCategory1,
                pcbCategory2 = item.pcbCategory2,
                optaTeamId = item.optaTeamId,
                // one view model per feed, keyed by its id
                viewModel = hiltViewModel(key = item.feedId)
            )
        }
    }
}
