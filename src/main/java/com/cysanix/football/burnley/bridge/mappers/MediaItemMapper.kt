/*
 * Turns articles into media list items. An article with a single video block becomes a VideoItem,
 * and any other article becomes a NewsItem. mapMediaItems maps a whole list and drops articles
 * that map to null.
 */
package com.cysanix.football.burnley.bridge.mappers

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.getHeroBlock
import com.cysanix.bridge.ui.compose.util.formatDurationMillis
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.NewsItem
import com.cysanix.football.burnley.common.ui.entities.VideoItem

object MediaItemMapper {

    fun mapMediaItems(articles: List<Article>) = articles.mapNotNull { mapMediaItem(it) }

    /**
     * A video article with no sourceSystemId, or with a sourceSystem other than YOUTUBE or STREAM,
     * returns null rather than falling back to a NewsItem; run gives return@run its target.
     */
    fun mapMediaItem(article: Article): MediaItem? = if (article.containsSingleVideoBlock) run {
        VideoItem(
            id = article.articleId,
            thumbnailUrl = article.imageUrl,
            title = article.title,
            readTime = article.readTimeMinutes,
            publishTime = article.publishDate,
            isLocked = article.blocked,
            duration = getHeroBlock(article.blocks)?.videoDurationMs.formatDurationMillis(),
            videoId = article.sourceSystemId ?: return@run null,
            provider = getVideoProvider(article) ?: return@run null,
        )
    } else {
        NewsItem(
            id = article.articleId,
            thumbnailUrl = article.imageUrl,
            title = article.title,
            readTime = article.readTimeMinutes,
            publishTime = article.publishDate,
            isLocked = article.blocked,
        )
    }

    /**
     * The match is an exact, case-sensitive string comparison, so "youtube" yields null.
     */
    fun getVideoProvider(article: Article) = when (article.sourceSystem) {
        "YOUTUBE" -> VideoItem.Provider.YOUTUBE
        "STREAM" -> VideoItem.Provider.STREAM
        else -> null
    }
}
