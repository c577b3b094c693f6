/*
 * Models a match-ticket custom content block decoded from JSON: an id, an optional content type
 * read through BridgeContentTypeSerializer, and a Content payload of fixture-linked ids and a
 * ticket URL.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name is the value that selects this subclass when a polymorphic BridgeApiContentBlock
 * is decoded.
 */
@Serializable
@JsonClassDiscriminator("customContentType")
@SerialName("64d0f7dbe54dd9289474afdc")
data class BridgeMatchTicketCCB(
    override val id: String,
    override val customContent: Content,
    @Serializable(BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?
): BridgeApiCustomContentBlock<BridgeMatchTicketCCB.Content>() {
    /**
     * ticketUrl is non-null with no default, so a payload lacking ticketsUrl_string fails to
     * decode.
     */
    @Serializable
    data class Content(
        @SerialName("fixtureLinkedId_string")
        val linkedIds: ApiLinkedIds?,
        @SerialName("ticketsUrl_string")
        val ticketUrl: String
    )
}
