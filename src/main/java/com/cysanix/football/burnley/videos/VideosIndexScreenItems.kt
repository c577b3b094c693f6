package com.cysanix.football.burnley.videos

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLoadingLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLoadingLayout
import com.cysanix.football.burnley.live.LiveCarouselLoading

// The rows of the videos index list that VideosIndexScreenContent calls by name; their bodies are
// those of the compiler's ComposableSingletonsVideosIndexScreenKt lambdas, in the same order.

/** Error state filling the whole list when the videos index can't be loaded. */
@Composable
internal fun LazyItemScope.ErrorLayout() {
    GenericErrorLayout(
        Modifier.fillParentMaxSize(),
        title = stringResource(R.string.videos_index_screen_error_title),
        description = stringResource(R.string.videos_index_screen_error_description),
        icon = R.drawable.videos_error,
    )
}

/** Full-width hero placeholder while nothing is featured yet. */
@Composable
internal fun VideosIndexShimmerLoadingLayout() {
    MediaHeroLoadingLayout(Modifier.fillMaxWidth())
}

/** Placeholder for the live carousel. */
@Composable
internal fun LiveCarouselShimmerLayout() {
    LiveCarouselLoading(Modifier.fillMaxWidth())
}

/** Placeholder for one video carousel. */
@Composable
internal fun MediaCarouselShimmerLayout() {
    MediaCarouselLoadingLayout(Modifier.fillMaxWidth())
}

/** The last row: a 24dp gap, the same height as the gap under the filter title. */
@Composable
internal fun VideosIndexBottomSpacer() {
    Spacer(Modifier.height(24.dp))
}
