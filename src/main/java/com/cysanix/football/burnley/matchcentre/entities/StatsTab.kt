/*
 * Defines two stats tabs, Player and Team, each passing its string resource title to
 * TabItem.TitleRes.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.matchcentre.R

sealed class StatsTab(@StringRes title: Int) : TabItem.TitleRes(title) {
    data object Player : StatsTab(R.string.match_centre_stats_tab_player)
    data object Team : StatsTab(R.string.match_centre_stats_tab_team)
}
