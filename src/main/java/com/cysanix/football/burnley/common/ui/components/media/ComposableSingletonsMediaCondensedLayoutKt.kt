/*
 * Holds one fixed composable lambda for the condensed media layout.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsMediaCondensedLayoutKt {
  /**
   * Shows the condensed loading placeholder, filling the available width.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    MediaCondensedLoadingLayout(modifier = Modifier.fillMaxWidth())
  }
}
