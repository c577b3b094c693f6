/*
 * Defines the three player profile tabs, each a singleton that passes its string resource title up
 * to TabItem.TitleRes.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.squad.R

/**
 * Sealed, so a when over the tabs can cover all three without an else branch.
 */
sealed class PlayerProfileTabItem(@StringRes title: Int) : TabItem.TitleRes(title) {

    data object Overview : PlayerProfileTabItem(R.string.player_profile_overview_tab)

    data object Latest : PlayerProfileTabItem(R.string.player_profile_latest_tab)

    data object Stats : PlayerProfileTabItem(R.string.player_profile_stats_tab)
}
