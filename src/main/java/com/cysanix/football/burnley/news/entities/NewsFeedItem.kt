/*
 * Lets media items and content blocks share one feed list, each carrying an id.
 */
package com.cysanix.football.burnley.news.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem

sealed class NewsFeedItem(
    val id: String
) {

    /**
     * orEmpty keeps the id non-null when the media item lacks one.
     */
    data class Media(
        val mediaItem: MediaItem
    ) : NewsFeedItem(mediaItem.id.orEmpty())

    data class PCB(
        val contentBlock: ContentBlock
    ) : NewsFeedItem(contentBlock.id)
}
