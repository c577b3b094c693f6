package com.cysanix.bridge.core.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** What a CMS content block holds, from its `contentType`. */
enum class BridgeContentType {
    TEXT, IMAGE, GALLERY, VIDEO, HERO, QUOTE, BUTTON, FEED, POLL, FORM, LIVE_BLOG, SPONSOR, CUSTOM, UNKNOWN
}

/** Reads `contentType` in any case, with or without underscores; a type this version lacks is UNKNOWN. */
object BridgeContentTypeSerializer : KSerializer<BridgeContentType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BridgeContentType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BridgeContentType {
        val value = decoder.decodeString().replace("_", "")
        return BridgeContentType.entries.firstOrNull { it.name.replace("_", "").equals(value, ignoreCase = true) }
            ?: BridgeContentType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: BridgeContentType?) {
        if (value == null) encoder.encodeNull() else encoder.encodeString(value.name)
    }
}
