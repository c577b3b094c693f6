/*
 * Draws a full-width media carousel loading layout for an indexed list item.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLoadingLayout

/**
 * The item index is ignored, so every placeholder slot looks the same.
 */
internal val ComposableSingletonsVideosIndexScreenKt4: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    MediaCarouselLoadingLayout(Modifier.fillMaxWidth())
}
