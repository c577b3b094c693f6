/*
 * Holds fixed composable lambdas for the media card skeleton. The first lambda draws grey
 * placeholder shapes in the theme's divider colour: a 16:9 image block, then three 13dp text bars.
 * The second lambda shows the loading card at full width.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.theme.BurnleyTheme

internal object ComposableSingletonsMediaCardLayoutKt {
  /**
   * Children are spaced 8dp apart, and the column has 8dp of bottom padding.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
      Box(
          modifier = Modifier
              .fillMaxWidth()
              .aspectRatio(16f / 9)
              .background(color = BurnleyTheme.colors.divider)
      )
      // Padding comes before background, so each bar is drawn 16dp narrower than its measured
      // width. On a 320dp column this bar draws 304dp.
      Box(
          modifier = Modifier
              .fillMaxWidth()
              .height(13.dp)
              .padding(horizontal = 8.dp)
              .background(color = BurnleyTheme.colors.divider)
      )
      // 0.62 × 320dp gives 198.4dp measured, which draws 182.4dp after the 16dp of padding.
      Box(
          modifier = Modifier
              .fillMaxWidth(fraction = 0.62f)
              .height(13.dp)
              .padding(horizontal = 8.dp)
              .background(color = BurnleyTheme.colors.divider)
      )
      // 0.144 × 320dp gives 46.08dp measured, which draws about 30dp. This is the shortest bar.
      Box(
          modifier = Modifier
              .fillMaxWidth(fraction = 0.144f)
              .height(13.dp)
              .padding(horizontal = 8.dp)
              .background(color = BurnleyTheme.colors.divider)
      )
    }
  }

  /**
   * Calls MediaCardLoadingLayout at full width, with no other parameters.
   */
  internal val `lambda-2`: @Composable () -> Unit = { MediaCardLoadingLayout(
      modifier = Modifier.fillMaxWidth()) }
}
