/*
 * Defines the home and away lineup tabs, each passing its string resource title to the shared tab
 * base.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.matchcentre.R

/**
 * The title parameter is not a property here; it is only forwarded to TabItem.TitleRes.
 */
sealed class LineupTab(
    @StringRes title: Int
) : TabItem.TitleRes(title) {
    data object HOME : LineupTab(R.string.match_centre_lineup_tab_home)
    data object AWAY : LineupTab(R.string.match_centre_lineup_tab_away)
}
