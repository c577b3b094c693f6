/*
 * Serializable article model that fills the BridgeArticle domain interface straight from API JSON;
 * its content blocks decode through the polymorphic BridgeApiContentBlock hierarchy.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeArticle

/**
 * No property has a default, so under kotlinx.serialization every key must appear unless the Json
 * instance relaxes that rule; id and blocked also reject null.
 */
@Serializable
class BridgeApiArticle(
        override val id: String,
        override val version: Int?,
        override val language: String?,
        override val clientId: String?,
        override val publishDate: String?,
        override val tags: List<String>?,
        override val url: String?,
        override val previewUrl: String?,
        override val blocked: Boolean,
        override val categories: List<BridgeApiCategory>?,
        override val displayCategory: BridgeApiCategory?,
        override val source: BridgeApiSource?,
        override val linkedIds: List<BridgeApiSource>?,
        override val heroMedia: BridgeApiHeroMedia?,
        override val content: List<BridgeApiContentBlock>?,
        override val readTimeMinutes: Int?
) : BridgeArticle
