/*
 * Exactly three singleton section tabs, each passing its title string resource to
 * TabItem.TitleRes.
 */
package com.cysanix.football.burnley.matches.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.matches.R

sealed class MatchesTeamSectionTabItem(@StringRes title: Int) : TabItem.TitleRes(title) {
    /**
     * As a data object, each tab gets a readable toString, such as Fixtures, and equality by type.
     */
    data object Fixtures : MatchesTeamSectionTabItem(R.string.matches_tab_matches)
    data object Results : MatchesTeamSectionTabItem(R.string.matches_tab_results)
    data object Table : MatchesTeamSectionTabItem(R.string.matches_tab_table)
}
