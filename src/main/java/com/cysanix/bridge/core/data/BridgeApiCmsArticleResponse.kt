/*
 * Response holding one article plus an optional string-keyed map of categories.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeCmsArticleResponse

/**
 * The article is required and non-null; categories may be null.
 */
@Serializable
class BridgeApiCmsArticleResponse(
        override val article: BridgeApiArticle,
        override val categories: Map<String, BridgeApiCategory>?
) : BridgeCmsArticleResponse
