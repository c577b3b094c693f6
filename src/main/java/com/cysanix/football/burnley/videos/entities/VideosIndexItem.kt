/*
 * Entries of the videos index: a filter-labelled row of media items, or a standalone content
 * block.
 */
package com.cysanix.football.burnley.videos.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem

sealed class VideosIndexItem {
    data class VideosFeed(val videosFilterItem: VideosFilterItem, val mediaItems: List<MediaItem>) :
        VideosIndexItem()

    data class BridgeItem(val block: ContentBlock) : VideosIndexItem()
}
