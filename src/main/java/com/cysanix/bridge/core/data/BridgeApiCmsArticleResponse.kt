package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCmsArticleResponse

class BridgeApiCmsArticleResponse(
        override val article: BridgeApiArticle,
        override val categories: Map<String, BridgeApiCategory>?
) : BridgeCmsArticleResponse
