/*
 * Stores two composable lambdas as fixed values of an object, so each one is built once and reused
 * on every composition. The first needs a LazyItemScope receiver, so it can only be emitted as an
 * item of a lazy list: it draws the title string uppercased in the theme's largeTitle style, then
 * a 24dp gap. The second draws PlayerLayout at full width with 16dp padding for one hard-coded
 * PlayerItem with no stats and a click handler that does nothing.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.PlayerItem
import com.cysanix.football.burnley.theme.BurnleyTheme

object `ComposableSingletons$PlayerStatsFilterBottomSheetKt` {
  // Header of the player list in the bottom sheet
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.match_centre_stats_player_bottom_sheet_title)
                        .uppercase(),
      color = BurnleyTheme.colors.typePrimary,
      style = BurnleyTheme.typography.largeTitle
    )
    Spacer(modifier = Modifier.height(24.dp))
  }

  // Preview content with a sample player
  internal val `lambda-2`: @Composable () -> Unit = {
    PlayerLayout(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      item = PlayerItem(
        id = 1L,
        name = "Alex Example",
        shirtNumber = "1",
        headshotUrl = "null",
        emptyList()
      ),
      onPlayerClicked = {}
    )
  }
}
