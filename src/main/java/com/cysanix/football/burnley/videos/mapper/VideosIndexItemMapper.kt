/*
 * Turns an article's content blocks into videos index items: feed blocks become a titled feed of
 * mapped media, and every other block is wrapped unchanged.
 */
package com.cysanix.football.burnley.videos.mapper

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.videos.entities.VideosFilterItem
import com.cysanix.football.burnley.videos.entities.VideosIndexItem

object VideosIndexItemMapper {
    fun mapContentBlocks(blocks: List<ContentBlock>): List<VideosIndexItem> = blocks.mapNotNull { mapContentBlock(it) }

    fun mapContentBlock(block: ContentBlock): VideosIndexItem? =
        when (block) {
            is ContentBlock.FeedBlock -> block.title?.let {
                // A feed block whose title is null maps to null, so mapContentBlocks leaves it out
                // of the result.
                VideosIndexItem.VideosFeed(
                    VideosFilterItem(block.feedId, it),
                    MediaItemMapper.mapMediaItems(block.feedArticles)
                )
            }
            else -> VideosIndexItem.BridgeItem(block)
        }
}
