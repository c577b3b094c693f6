package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.home.entities.HomeItem

internal class VideoCarouselSection(
    private val item: HomeItem,
    private val onMediaItemClick: (MediaItem) -> Unit,
    private val onVideoViewAllClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MediaCarouselLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource((item as HomeItem.VideoCarousel).titleRes),
            mediaItems = item.mediaItems,
            horizontalPadding = 16.dp,
            onMediaItemClick = onMediaItemClick,
            onViewAllClick = onVideoViewAllClick,
        )
    }
}
