/*
 * Each news index entry is either a raw content block or a titled feed with its media items.
 */
package com.cysanix.football.burnley.news.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem

sealed class NewsIndexItem {

    data class BridgeItem(val block: ContentBlock) : NewsIndexItem()

    data class NewsFeed(
        val newsFilterItem: NewsFilterItem,
        val mediaItems: List<MediaItem>,
    ) : NewsIndexItem()
}
