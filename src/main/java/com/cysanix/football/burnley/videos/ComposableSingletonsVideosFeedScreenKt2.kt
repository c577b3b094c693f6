package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.media.MediaCardLoadingLayout

// Placeholder card shown for each item while the videos feed is loading.
internal val ComposableSingletonsVideosFeedScreenKt2: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    MediaCardLoadingLayout(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
}
