/*
 * Models a shop product block decoded with kotlinx.serialization, whose Content payload holds the
 * price, sale state, image, category and a buy-now call to action.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Polymorphic decoding selects this class when the "customContentType" property equals the serial
 * name below, matched exactly as written.
 */
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("customContentType")
@SerialName("64de23b0dd8125b9fc98469b")
@Serializable
data class BridgeShopCCB(
    override val id: String,
    @Serializable(with = BridgeContentTypeSerializer::class) override val contentType: BridgeContentType?,
    override val customContent: Content
) : BridgeApiCustomContentBlock<BridgeShopCCB.Content>() {
    /**
     * Each property reads the JSON key named in its SerialName. previousPrice is the only property
     * that may hold null, and onSale is decoded by its own serializer.
     */
    @Serializable
    data class Content(
        @SerialName("buyNowButton_content") val buyNowButton: BridgeCtaContent,
        @SerialName("category_select") val category: String,
        @SerialName("currentPrice_string") val currentPrice: String,
        @Serializable(with = BridgeShopOnSaleTypeSerializer::class)
        @SerialName("isTheProductOnSale_select")
        val onSale: BridgeShopOnSale,
        @SerialName("previousPrice_string") val previousPrice: String?,
        @SerialName("productImage_content") val image: BridgeImageContent,
        @SerialName("productName_string") val name: String
    )
}
