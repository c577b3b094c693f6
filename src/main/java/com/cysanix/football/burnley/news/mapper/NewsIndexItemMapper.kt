/*
 * Converts content blocks into news index entries: feed blocks with a title become a filter item
 * plus their mapped articles, feed blocks without a title are dropped, and any other block is
 * wrapped unchanged.
 */
package com.cysanix.football.burnley.news.mapper

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.news.entities.NewsIndexItem

object NewsIndexItemMapper {

    fun mapContentBlocks(
        blocks: List<ContentBlock>,
    ): List<NewsIndexItem> {
        // mapNotNull removes the null results, so untitled feed blocks vanish while the others
        // keep their order.
        return blocks.mapNotNull { block -> mapContentBlock(block) }
    }

    fun mapContentBlock(block: ContentBlock): NewsIndexItem? {
        return when (block) {
            is ContentBlock.FeedBlock -> {
                block.title?.let { title ->
                    NewsIndexItem.NewsFeed(
                        newsFilterItem = NewsFilterItem(
                            feedId = block.feedId,
                            title = title
                        ),
                        mediaItems = MediaItemMapper.mapMediaItems(block.feedArticles)
                    )
                }
            }
            else -> NewsIndexItem.BridgeItem(block = block)
        }
    }
}
