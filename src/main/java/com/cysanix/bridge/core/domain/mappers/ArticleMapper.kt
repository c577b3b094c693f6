/*
 * Builds the app's Article from one API article. The hero media and every content block go through
 * ContentBlockMapper. The sponsor list is picked out of that same content list. Title and image
 * are then read back from the mapped hero, so the hero decides the article's headline.
 */
package com.cysanix.bridge.core.domain.mappers

import com.cysanix.bridge.core.data.BridgeApiArticle
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.LinkedId

internal object ArticleMapper {

    /** The hero comes first in the blocks; an article with a video hero and no body is a video. */
    fun map(article: BridgeApiArticle, summary: Boolean): Article {
        val content = article.content.orEmpty()
        val publishDate = ContentBlockMapper.parseDate(article.publishDate)
        // Sponsor blocks are also passed to ContentBlockMapper.map below, but SPONSOR has no
        // branch there and maps to null. They therefore appear only in sponsors, never in the
        // body.
        val sponsors = content.mapNotNull { ContentBlockMapper.mapSponsor(it) }
        val tags = article.tags.orEmpty()
        val hero = article.heroMedia?.let {
            // The hero carries the first sponsor found, or null when the content holds none.
            ContentBlockMapper.mapHero(it, article.id, article.clientId, publishDate, article.readTimeMinutes, sponsors.firstOrNull(), tags)
        }
        val body = content.mapNotNull { ContentBlockMapper.map(it, article.clientId) }
        // Without heroMedia, title and imageUrl are both null. A video hero whose content holds
        // only a sponsor block still gives containsSingleVideoBlock true, because body comes out
        // empty.
        return Article(
            articleId = article.id,
            clientId = article.clientId,
            blocks = listOfNotNull(hero) + body,
            title = hero?.title,
            imageUrl = hero?.imageUrl ?: hero?.videoThumbnail,
            tags = tags,
            categories = article.categories.orEmpty().map { it.text ?: it.id },
            publishDate = publishDate,
            readTimeMinutes = article.readTimeMinutes,
            linkedIds = article.linkedIds.orEmpty().map { LinkedId(it.sourceSystem, it.sourceSystemId) },
            sponsors = sponsors,
            blocked = article.blocked,
            containsSingleVideoBlock = hero?.isVideo == true && body.isEmpty(),
            isSummary = summary,
        )
    }
}
