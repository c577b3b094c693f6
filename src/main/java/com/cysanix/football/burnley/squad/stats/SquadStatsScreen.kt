/*
 * Renders the squad statistics screen. It collects the view model's state and hands it to a
 * stateless content composable, which stacks a top bar, a tab row and a horizontal pager. The tab
 * row and the pager share one pager state, whose page count is read from state.tabs, so tapping a
 * tab and swiping move together. Each page shows the team or players statistics screen, chosen by
 * the type of its tab.
 */
package com.cysanix.football.burnley.squad.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.stats.SquadStatsViewModel.ViewState
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsScreen
import com.cysanix.football.burnley.squad.stats.team.TeamStatsScreen
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun SquadStatsScreen(
    viewModel: SquadStatsViewModel
) {
    // Collection follows the lifecycle, so new ViewState values arrive only while the screen is at
    // least started. Each new value recomposes through the delegated state.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Keeping the content free of the view model lets the preview below render it from a plain
    // ViewState.
    TeamStatsScreenContent(state, Modifier.fillMaxSize())
}

@Composable
private fun TeamStatsScreenContent(
    state: ViewState,
    modifier: Modifier = Modifier
) {
    // The count is a lambda that the pager reads again, so a longer or shorter tabs list changes
    // the number of pages without making a new pager state.
    val pagerState = rememberPagerState(pageCount = { state.tabs.count() })
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarLayout(
            title = stringResource(R.string.squad_stats_top_bar_title),
            showBackButton = true
        )

        Spacer(Modifier.height(16.dp))

        TabLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            tabType = TabType.BRANDED_FILL,
            tabs = state.tabs,
            pagerState = pagerState,
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
        ) { page ->
            val tab = state.tabs[page]
            // Page indexes run from zero up to the tab count, so state.tabs[page] stays in range.
            // The when covers both sealed subtypes, so any new tab type must be given a page here.
            when (tab) {
                is SquadStatsTab.Team -> TeamStatsScreen()
                is SquadStatsTab.Players -> PlayersStatsScreen()
            }
        }

    }
}

@Preview
@Composable
private fun PreviewTeamStatsScreenContent() {
    ThemedPreview {
        // The preview uses a default ViewState, so its tabs and pages depend on that constructor's
        // defaults.
        TeamStatsScreenContent(
            state =
                ViewState(),
            modifier =
                Modifier.fillMaxSize()
        )
    }
}
