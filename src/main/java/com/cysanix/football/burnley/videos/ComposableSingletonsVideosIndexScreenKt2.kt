/*
 * Draws the hero loading layout stretched to the list's full width as a single list item.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLoadingLayout

/**
 * Takes no item index, so it fills one fixed slot.
 */
internal val ComposableSingletonsVideosIndexScreenKt2: @Composable LazyItemScope.() -> Unit = {
    MediaHeroLoadingLayout(Modifier.fillMaxWidth())
}
