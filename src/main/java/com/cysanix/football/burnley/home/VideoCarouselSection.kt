/*
 * Draws the home list's video carousel row. HomeScreenVideoContent builds a VideoCarouselSection
 * from its item and two callbacks and invokes it at once. The section draws a full-width
 * MediaCarouselLayout titled from the item's string resource that lists its mediaItems. Content
 * taps go to onMediaItemClick and the view-all action goes to onVideoViewAllClick.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.PaddingValues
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
        // The cast in the title argument smart-casts item for the later item.mediaItems access, so
        // that argument must stay before contentList. A non-VideoCarousel item throws
        // ClassCastException. stringResource resolves titleRes during composition.
        MediaCarouselLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource((item as HomeItem.VideoCarousel).titleRes),
            contentList = item.mediaItems,
            contentPadding = PaddingValues(horizontal = 16.dp),
            onContentClicked = onMediaItemClick,
            onViewAllClicked = onVideoViewAllClick,
        )
    }
}

/** The video carousel row of the home list. */
@Composable
internal fun HomeScreenVideoContent(
    item: HomeItem.VideoCarousel,
    onMediaItemClick: (MediaItem) -> Unit,
    onVideoViewAllClick: () -> Unit,
) = VideoCarouselSection(item, onMediaItemClick, onVideoViewAllClick)()
