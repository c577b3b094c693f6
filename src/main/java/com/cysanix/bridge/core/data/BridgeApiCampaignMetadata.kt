/*
 * Campaign metadata decoded from API JSON behind the BridgeCampaignMetadata interface.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata

/**
 * Unlike most fields here, categories and linkedIds are non-nullable lists, so a null value for
 * either fails decoding.
 */
@Serializable
class BridgeApiCampaignMetadata(
        override val id: String,
        override val validTo: String?,
        override val publishDate: String?,
        override val tags: List<String>?,
        override val categories: List<BridgeApiCategory>,
        override val description: String?,
        override val linkedIds: List<BridgeApiSource>
) : BridgeCampaignMetadata
