package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgeContentType

class BridgeApiCampaign(
        override val contentType: BridgeContentType?,
        override val content: String?,
        override val image: String?,
        override val videoThumbnail: String?,
        override val title: String?,
        override val text: String?,
        override val author: String?,
        override val pollId: String?,
        override val tags: List<String>?,
        override val categoryIds: List<String>?,
        override val articleIds: List<String>?,
        override val linkedIds: List<BridgeApiSource>?,
        override val feedUrl: String?,
        override val isHtml: Boolean?,
        override val campaign: BridgeApiCampaignMetadata?,
        override val link: String?,
        override val sourceSystem: String?,
        override val sourceSystemId: String?,
        override val children: List<BridgeApiContentBlock>?,
        override val appearance: Map<String, String>?
) : BridgeCampaign
