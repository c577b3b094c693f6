package com.cysanix.utils.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an enum by its name, in any case, and falls back to [default] for a value this version
 * does not know, so a new server value does not fail the whole response.
 */
open class DefaultEnumSerializer<T : Enum<T>>(
    private val values: Array<T>,
    private val default: T,
) : KSerializer<T> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(default.javaClass.name, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        return values.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: default
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)
}
