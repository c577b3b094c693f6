/*
 * Shows SimpleTabLayout in the preview with four fixture tabs. The chosen tab is kept in
 * remembered state, so tapping a tab in interactive preview moves the selection.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.theme.BurnleyTheme

@Preview
@Composable
internal fun SimpleTabLayoutPreview() {
  // Starts on the first-team tab. Because the state is remembered, values written by onTabSelected
  // survive recomposition.
  val selectedTab = remember { mutableStateOf<TabItem.Title>(TabItem.Title.FixturesFirstTeamTabItem) }
  BurnleyTheme {
    SimpleTabLayout(
      tabs = listOf(
        TabItem.Title.FixturesFirstTeamTabItem,
        TabItem.Title.FixturesMenTabItem,
        TabItem.Title.FixturesUnder19sTabItem,
        TabItem.Title.FixturesClubTabItem,
      ),
      onTabSelected = { selectedTab.value = it as TabItem.Title },
      selectedTabIndex = selectedTab.value.ordinal
    )
  }
}
