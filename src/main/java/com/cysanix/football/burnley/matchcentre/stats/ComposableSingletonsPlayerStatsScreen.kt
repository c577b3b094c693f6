/*
 * Keeps one composable lambda that draws SelectPlayerLayout with 16dp padding, a fixed player name
 * and a click handler that does nothing.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$PlayerStatsScreenKt` {
  // Preview content with a sample player name
  internal val `lambda-1`: @Composable () -> Unit = {
    SelectPlayerLayout(
      modifier = Modifier.padding(16.dp),
      onSelectPlayerClicked = {},
      playerName = "Alex Example"
    )
  }
}
