/*
 * Wraps four kinds of content under one sealed type, so a single list can mix them.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem

/**
 * A when over the four cases can be exhaustive without an else branch.
 */
sealed class LatestItem {
    data class LiveBlog(val liveBlogBlock: ContentBlock.LiveBlogBlock) : LatestItem()
    data class PCB(val contentBlock: ContentBlock) : LatestItem()
    data class Media(val mediaItem: MediaItem) : LatestItem()
    data class Poll(val pollBlock: ContentBlock.PollBlock) : LatestItem()
}
