/*
 * Builds the match centre's latest-content list. Media items from the articles come first, the
 * content block is slotted among them, and then polls and live blogs are inserted at the front.
 * The result reads live blogs, then polls, then media.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.belralin.icutils.utils.safeAdd
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.matchcentre.entities.LatestItem

object LatestItemMapper {

    fun map(
        articles: List<Article>,
        pcb: ContentBlock?,
        polls: List<ContentBlock.PollBlock>,
        liveBlogs: List<ContentBlock.LiveBlogBlock>
    ): List<LatestItem> = mutableListOf<LatestItem>().apply {

        addAll(MediaItemMapper.mapMediaItems(articles).map { LatestItem.Media(it) })

        // The content block is placed among the media items, only when there is other content
        if (pcb != null) {
            if (articles.isNotEmpty() || polls.isNotEmpty()) {
                this.safeAdd(3, LatestItem.PCB(pcb))
            }
        }

        // The block's index of 3 was counted before these front inserts. With one live blog and
        // two polls, the block ends up at index 6.
        addAll(0, polls.map { LatestItem.Poll(it) })
        addAll(0, liveBlogs.map { LatestItem.LiveBlog(it) })
    }
}
