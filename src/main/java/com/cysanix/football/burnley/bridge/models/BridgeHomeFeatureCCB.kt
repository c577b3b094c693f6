/*
 * Defines the JSON model for one kind of custom content block: an id, an optional content type and
 * a payload. The payload's single optional field holds the selected home feature, read from the
 * "feature_select" key through a custom serializer.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("customContentType")
@SerialName("64d61bbfa9a0dc8f47040637")
data class BridgeHomeFeatureCCB(
    override val id: String,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val customContent: Content
) : BridgeApiCustomContentBlock<BridgeHomeFeatureCCB.Content>() {

    @Serializable
    data class Content(
        @SerialName("feature_select")
        @Serializable(with = BridgeFeatureTypeSerializer::class)
        val feature: BridgeHomeFeature?
    )
}
