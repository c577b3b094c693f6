/*
 * Models a call-to-action custom content block for JSON decoding with kotlinx.serialization,
 * pairing the shared block fields with a typed Content payload of button, image, icon and title.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name string identifies this subtype when blocks are decoded polymorphically;
 * contentType may be null and is read through BridgeContentTypeSerializer.
 */
@Serializable
@SerialName("64f8350de2312d54070d3dbb")
@JsonClassDiscriminator("customContentType")
data class BridgeCallToActionCCB(
    override val id: String,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val customContent: Content
) : BridgeApiCustomContentBlock<BridgeCallToActionCCB.Content>() {

    /**
     * None of these fields has a default, so decoding fails if any mapped JSON key is missing.
     */
    @Serializable
    data class Content(
        @SerialName("cta_content")
        val cta: BridgeCtaContent,
        @SerialName("loungeImage_content")
        val image: BridgeImageContent,
        @SerialName("icon_content")
        val icon: BridgeImageContent,
        @SerialName("title_string")
        val title: String
    )
}
