/*
 * Draws the live section's carousel loading layout at full list width as one fixed item of the
 * videos index list.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.live.LiveCarouselLoading

internal val ComposableSingletonsVideosIndexScreenKt3: @Composable LazyItemScope.() -> Unit = {
    LiveCarouselLoading(Modifier.fillMaxWidth())
}
