package com.cysanix.football.burnley.videos

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout

// Error state filling the whole list when the videos index can't be loaded.
internal val ComposableSingletonsVideosIndexScreenKt1: @Composable LazyItemScope.() -> Unit = {
    GenericErrorLayout(
        Modifier.fillParentMaxSize(),
        title = stringResource(R.string.videos_index_screen_error_title),
        description = stringResource(R.string.videos_index_screen_error_description),
        icon = R.drawable.videos_error,
    )
}
