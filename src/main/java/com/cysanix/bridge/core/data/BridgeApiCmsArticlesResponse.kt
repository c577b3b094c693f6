/*
 * Response holding a list of articles plus an optional string-keyed category map.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeCmsArticlesResponse

/**
 * An empty articles list decodes fine, but a null one fails.
 */
@Serializable
class BridgeApiCmsArticlesResponse(
        override val articles: List<BridgeApiArticle>,
        override val categories: Map<String, BridgeApiCategory>?
) : BridgeCmsArticlesResponse
