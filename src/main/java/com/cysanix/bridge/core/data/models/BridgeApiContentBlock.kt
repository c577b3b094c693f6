/*
 * Models CMS content blocks as an abstract base, whose concrete subclass is picked by the
 * customContentType discriminator, plus a standard subclass carrying the common block fields.
 * Because the base is abstract rather than sealed, kotlinx.serialization can only find subclasses
 * that are registered in a SerializersModule. Children lists use the base type, so nested blocks
 * of mixed kinds decode recursively through the same polymorphic path.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.data.BridgeApiContentMetadata
import com.cysanix.bridge.core.data.BridgeApiSource
import com.cysanix.bridge.core.domain.models.BridgeBlock
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonObject
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType

/**
 * A content block as the CMS sends it. A block of one of the app's own custom types decodes to the
 * subclass that its component registers for its `customContentType`; every other block decodes to
 * [BridgeApiStandardContentBlock].
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("customContentType")
abstract class BridgeApiContentBlock : BridgeBlock

/**
 * Only keys with defaults are optional: contentType and customContent become null, countries and
 * appearance become empty, and isHtml becomes false; all other keys must be present. customContent
 * keeps any custom payload as an untyped JsonObject rather than a typed model.
 */
@Serializable
class BridgeApiStandardContentBlock(
    override val id: String?,
    override val title: String?,
    override val text: String?,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType? = null,
    override val content: String?,
    override val author: String?,
    override val image: String?,
    override val link: String?,
    override val children: List<BridgeApiContentBlock>?,
    override val imageThumbnail: String?,
    override val videoThumbnail: String?,
    override val countries: List<String> = emptyList(),
    override val isWhiteList: Boolean?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val isHtml: Boolean = false,
    override val metadata: BridgeApiContentMetadata?,
    override val summary: String?,
    override val appearance: Map<String, String> = emptyMap(),
    override val articleIds: List<String>?,
    override val categoryIds: List<String>?,
    override val linkedIds: List<BridgeApiSource>?,
    override val tags: List<String>?,
    override val pollId: String?,
    override val openInNewTab: Boolean?,
    val customContent: JsonObject? = null
) : BridgeApiContentBlock(), BridgeContentBlock
