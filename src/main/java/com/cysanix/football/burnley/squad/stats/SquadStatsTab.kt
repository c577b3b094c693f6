/*
 * Defines the two tabs of the squad statistics screen. Each tab is a singleton that passes its
 * title string resource to TabItem.TitleRes.
 */
package com.cysanix.football.burnley.squad.stats

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.squad.R

sealed class SquadStatsTab(@StringRes title: Int) : TabItem.TitleRes(title) {
    data object Team : SquadStatsTab(R.string.squad_stats_tab_team)
    data object Players : SquadStatsTab(R.string.squad_stats_tab_player)
}
