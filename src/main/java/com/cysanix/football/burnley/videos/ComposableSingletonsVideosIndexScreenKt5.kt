/*
 * Adds a fixed 24 dp vertical gap as a list item on the videos index, the same height as the gap
 * under the filter sheet title.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ComposableSingletonsVideosIndexScreenKt5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
