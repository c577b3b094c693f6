/*
 * Holds fixed composable lambdas for media carousels. They cover one placeholder item, a sample
 * carousel filled with mock content, and a full-width loading carousel.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.entities.mockNewsItem
import com.cysanix.football.burnley.common.ui.entities.mockVideoItem

internal object ComposableSingletonsMediaCarouselLayoutsKt {

  /**
   * Item content for a lazy list. The Int index is ignored, so every item is the same loading card
   * at a fixed width of 280dp.
   */
  internal val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
    MediaCardLoadingLayout(
        modifier = Modifier.width(280.dp)
    )
  }

  /**
   * Four items that alternate mock news and mock video, with 16dp vertical padding. Both click
   * handlers do nothing.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    MediaCarouselLayout(
        modifier = Modifier.fillMaxWidth(),
        title = "Clarets+",
        contentList = listOf(mockNewsItem, mockVideoItem, mockNewsItem, mockVideoItem),
        verticalPadding = 16.dp,
        onContentClicked = {},
        onViewAllClicked = {})
  }


  /**
   * Shows the loading variant of the carousel, stretched to full width.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    MediaCarouselLoadingLayout(modifier = Modifier.fillMaxWidth())
  }
}
