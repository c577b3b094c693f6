/*
 * Defines the kotlinx.serialization model for one custom content block that holds a player
 * profile. The outer class carries the block's id, its content type and a nested Content payload,
 * and it plugs into the shared BridgeApiCustomContentBlock base class through its type parameter.
 * Content maps the prefixed JSON keys onto plain Kotlin properties and hands the select-style
 * fields to dedicated serializers.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The SerialName string is this subclass's identifier in polymorphic JSON, and
 * JsonClassDiscriminator names customContentType as the key that carries such identifiers, so
 * changing either breaks matching against existing payloads.
 */
@Serializable
@SerialName("64fb5d61d005b959d6cc2406")
@JsonClassDiscriminator("customContentType")
data class BridgePlayerProfileCCB(
    override val id: String,
    override val customContent: Content,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?
) : BridgeApiCustomContentBlock<BridgePlayerProfileCCB.Content>() {

    /**
     * No property has a default, so every key must be present unless the Json configuration
     * relaxes this. Only lastName, dateOfBirth and burnleyDebut also reject a null value.
     */
    @Serializable
    data class Content(
        @SerialName("playerFirstName_string")
        val firstName: String?,
        @SerialName("playerLastName_string")
        val lastName: String,
        @SerialName("playerHeadshot_content")
        val headshot: BridgeImageContent?,
        @SerialName("shirtNumber_number")
        val shirtNumber: String?,
        @SerialName("position_select")
        @Serializable(with = BridgePlayerPositionTypeSerializer::class)
        val position: BridgePlayerPosition?,
        @SerialName("isThisPlayerTheCaptain_select")
        @Serializable(with = BridgeIsPlayerTheCaptainTypeSerializer::class)
        val isPlayerTheCaptain: BridgeIsPlayerTheCaptain?,
        @SerialName("isThisPlayerOutOnLoan_select")
        @Serializable(with = BridgeIsPlayerOnLoanTypeSerializer::class)
        val isPlayerOnLoan: BridgeIsPlayerOnLoan?,
        @SerialName("flagOfOrigin_content")
        val flagOfOrigin: BridgeImageContent?,
        @SerialName("shirtUrl_string")
        val shirtUrl: String?,
        @SerialName("playerQuote_content")
        val quote: BridgeQuoteContent?,
        @SerialName("dateOfBirth_string")
        val dateOfBirth: String,
        @SerialName("burnleyDebut_string")
        val burnleyDebut: String,
        @SerialName("facebookUrl_string")
        val facebookUrl: String?,
        @SerialName("instagramUrl_string")
        val instagramUrl: String?,
        @SerialName("twitterUrl_string")
        val twitterUrl: String?,
        @SerialName("youtubeUrl_string")
        val youTubeUrl: String?,
        @SerialName("tikTokUrl_string")
        val tikTokUrl: String?,
        @SerialName("linkedinUrl_string")
        val linkedInUrl: String?,
        @SerialName("threadsUrl_string")
        val threadsUrl: String?,
        @SerialName("style_select")
        @Serializable(with = BridgePlayerStyleTypeSerializer::class)
        val style: BridgePlayerStyle?,
    )
}
