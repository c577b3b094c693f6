/*
 * Shows a stats view made of a tab row above a horizontal pager, with both driven by one pager
 * state built from the item's tabs. The start and end tracking callbacks are handed to a screen
 * lifecycle tracker. The tab row and the pager share that state, so both read the same page
 * position. Page 0 shows team stats and page 1 shows player stats.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matchcentre.entities.StatsItem
import com.cysanix.football.burnley.matchcentre.stats.PlayerStatsScreen
import com.cysanix.football.burnley.matchcentre.stats.TeamStatsScreen
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun MatchCentreStatsContent(
    item: StatsItem,
    startTracking: () -> Unit,
    endTracking: () -> Unit,
) {
    ScreenLifecycleTracker(
        onStart = startTracking,
        onStop = endTracking,
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
    ) {
        val tabs = item.tabs

        // The page count is a lambda over tabs.size, so the pager has one page per tab, and an
        // empty list gives no pages.
        val pagerState = rememberPagerState(pageCount = { tabs.size })

        TabLayout(
            tabType = TabType.TEXT,
            tabs = tabs,
            pagerState = pagerState
        )

        HorizontalPager(state = pagerState) { page ->
            when (page) {
                // Page indexes must follow the order of item.tabs: index 0 is team stats and index
                // 1 is player stats.
                0 -> TeamStatsScreen(item.teamStats, item.isBurnleyHome)
                1 -> PlayerStatsScreen(players = item.players)
            }
        }
    }
}
