/*
 * Draws a team's matches screen: a centred tab row above a horizontal pager whose pages show
 * fixtures, results or a table. MatchesTeamViewModel supplies the tab items and the starting tab
 * index, and its init call receives the pre-selected section. The pager starts on page 0 and then
 * animates to that index once it arrives. The fixtures and results scroll states live here, not
 * inside the pages, so the tab callback can scroll the matching list back to its first item. Each
 * page gets its own Hilt view model, keyed by section name and team id.
 */
package com.cysanix.football.burnley.matches

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matches.entities.MatchesTeamSectionTabItem
import com.cysanix.football.burnley.matches.fixtures.FixturesContentLayout
import com.cysanix.football.burnley.matches.fixtures.FixturesViewModel
import com.cysanix.football.burnley.matches.results.ResultsContentLayout
import com.cysanix.football.burnley.matches.results.ResultsViewModel
import com.cysanix.football.burnley.matches.table.TableContentLayout
import com.cysanix.football.burnley.matches.table.TableViewModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchesTeamScreenContent(
    modifier: Modifier = Modifier,
    preSelectedSection: MatchesTeamSectionTabItem,
    teamId: String,
    compId: Int,
    viewModel: MatchesTeamViewModel,
) {
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    // The page count lambda reads tabItems on each call, so the pager's size follows the view
    // state as it changes rather than being fixed at first composition.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) { viewState.value.tabItems.size }

    // Created outside the pager so they outlive a page leaving composition and keep its scroll
    // position, and so the tab callback below can reach both.
    val fixturesListState = rememberLazyListState()
    val resultsListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the view model instance, so init runs once per instance rather than on every
    // recomposition. A new preSelectedSection alone does not run it again.
    LaunchedEffect(viewModel) {
        viewModel.init(preSelectedSection = preSelectedSection)
    }

    // Runs again when initialTabIndex arrives from init. Index 0 is skipped because the pager
    // already starts there. The 300 ms delay holds the animation back before it moves.
    LaunchedEffect(viewState.value.initialTabIndex) {
        if (viewState.value.initialTabIndex > 0) {
            pagerState.animateScrollToPage(
                viewState.value.initialTabIndex,
                animationSpec = tween(
                    delayMillis = 300,
                )
            )
        }
    }

    Column(
        modifier = modifier
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The callback gets a tab item from TabLayout. animateScrollToItem suspends, so the
            // work is launched on the remembered scope, which is cancelled when this composable
            // leaves composition.
            TabLayout(
                modifier = Modifier.align(Alignment.Center),
                tabType = TabType.TEXT,
                tabs = viewState.value.tabItems,
                pagerState = pagerState,
            ) { tabItem ->
                coroutineScope.launch {
                    // Only Fixtures and Results have list states held here, so the Table tab and
                    // any other item do nothing.
                    when (tabItem) {
                        MatchesTeamSectionTabItem.Fixtures -> {
                            fixturesListState.animateScrollToItem(index = 0)
                        }
                        MatchesTeamSectionTabItem.Results -> {
                            resultsListState.animateScrollToItem(index = 0)
                        }
                        else -> { /* Do nothing */ }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        HorizontalPager(state = pagerState) { page ->
            val tabItem = viewState.value.tabItems[page]

            // Each page indexes tabItems directly. This holds only while the page count matches
            // tabItems.size, which the pagerState lambda keeps in step.
            Column(modifier = Modifier.fillMaxWidth()) {
                when (tabItem) {
                    MatchesTeamSectionTabItem.Fixtures -> {
                        // The key includes teamId, so each team has its own FixturesViewModel in
                        // the owner's store. A different teamId gets a new instance instead of one
                        // already loaded for another team.
                        val fixturesViewModel: FixturesViewModel = hiltViewModel(key = "fixtures_$teamId")

                        FixturesContentLayout(
                            teamId = teamId,
                            lazyListState = fixturesListState,
                            viewModel = fixturesViewModel,
                        )
                    }

                    MatchesTeamSectionTabItem.Results -> {
                        val resultsViewModel: ResultsViewModel = hiltViewModel(key = "results_$teamId")

                        ResultsContentLayout(
                            teamId = teamId,
                            lazyListState = resultsListState,
                            viewModel = resultsViewModel,
                        )
                    }

                    MatchesTeamSectionTabItem.Table -> {
                        val tableViewModel: TableViewModel = hiltViewModel(key = "table_$teamId")

                        // Unlike the other pages, the table page also takes compId, and teamId is
                        // passed as highlightedTeamId.
                        TableContentLayout(
                            viewModel = tableViewModel,
                            highlightedTeamId = teamId,
                            compId = compId,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
