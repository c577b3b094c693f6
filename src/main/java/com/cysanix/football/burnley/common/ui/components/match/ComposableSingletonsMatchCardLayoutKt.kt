/*
 * Holds one stored composable lambda that draws the match card loading layout stretched to the
 * full available width.
 */
package com.cysanix.football.burnley.common.ui.components.match

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$MatchCardLayoutKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    MatchCardLoadingLayout(modifier = Modifier.fillMaxWidth())
  }
}
