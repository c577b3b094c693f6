/*
 * Holds one fixed composable lambda that draws the media play icon.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMediaComponentsLayoutsKt {
  /**
   * Adds 8dp of padding on every side of the icon.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    MediaPlayIcon(modifier = Modifier.padding(8.dp))
  }
}
