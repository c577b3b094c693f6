/*
 * Campaign content item decoded from API JSON behind the BridgeCampaign interface; it carries its
 * campaign metadata and may hold nested content blocks that decode polymorphically.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.data.BridgeApiCampaignMetadata
import com.cysanix.bridge.core.data.BridgeApiSource
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeContentType

/**
 * contentType goes through BridgeContentTypeSerializer and defaults to null, so its key may be
 * absent; the JSON key campaign fills campaignMetadata, which is required and non-null, while
 * every other property has no default and so must be present, though it may be null.
 */
@Serializable
class BridgeApiCampaign(
        @Serializable(with = BridgeContentTypeSerializer::class)
        override val contentType: BridgeContentType? = null,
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
        @SerialName("campaign") override val campaignMetadata: BridgeApiCampaignMetadata,
        override val link: String?,
        override val sourceSystem: String?,
        override val sourceSystemId: String?,
        override val children: List<BridgeApiContentBlock>?,
        override val appearance: Map<String, String>?
) : BridgeCampaign
