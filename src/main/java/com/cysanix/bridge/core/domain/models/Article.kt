package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/** An id of the article in another system, such as a match or player of the football data provider. */
data class LinkedId(val sourceSystem: String, val sourceSystemId: String)

/**
 * A CMS article with its content blocks in order. A video article holds only its video hero
 * block; its video comes from sourceSystem / sourceSystemId.
 */
data class Article(
    val articleId: String,
    val clientId: String?,
    val blocks: List<ContentBlock>,
    val title: String?,
    val imageUrl: String?,
    val tags: List<String>,
    val categories: List<String>,
    val publishDate: LocalDateTime?,
    val readTimeMinutes: Int?,
    val linkedIds: List<LinkedId>,
    val sponsors: List<Sponsor>,
    val blocked: Boolean,
    val containsSingleVideoBlock: Boolean,
    val isSummary: Boolean,
) {
    val sourceSystem: String? get() = getHeroBlock(blocks)?.sourceSystem
    val sourceSystemId: String? get() = getHeroBlock(blocks)?.sourceSystemId
}
