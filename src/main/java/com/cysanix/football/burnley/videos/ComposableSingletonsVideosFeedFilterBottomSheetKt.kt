/*
 * Holds the filter sheet title item as one shared lambda value, so each use reuses the same
 * instance.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsVideosFeedFilterBottomSheetKt {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = ComposableSingletonsVideosFeedFilterBottomSheetKt1
}
