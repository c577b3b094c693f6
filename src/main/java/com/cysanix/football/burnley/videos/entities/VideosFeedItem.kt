/*
 * Feed entries are either media items or content blocks, and each kind exposes a common id.
 */
package com.cysanix.football.burnley.videos.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem

sealed class VideosFeedItem(val id: String) {
    /**
     * A null media id becomes an empty string, so all such items share one id.
     */
    data class Media(val mediaItem: MediaItem) : VideosFeedItem(mediaItem.id.orEmpty())
    data class PCB(val contentBlock: ContentBlock) : VideosFeedItem(contentBlock.id)
}
