/*
 * Defines the four match centre tabs. Each one passes its string resource title up to
 * TabItem.TitleRes.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.matchcentre.R

/**
 * The class is sealed, so a when over the tabs can cover all four objects without an else branch.
 */
sealed class MatchCentreTabItem(title: Int) : TabItem.TitleRes(title) {
  data object Latest : MatchCentreTabItem(R.string.match_centre_tab_latest)

  data object Commentary : MatchCentreTabItem(R.string.match_centre_tab_commentary)

  data object Lineup : MatchCentreTabItem(R.string.match_centre_tab_lineups)

  data object Stats : MatchCentreTabItem(R.string.match_centre_tab_stats)
}
