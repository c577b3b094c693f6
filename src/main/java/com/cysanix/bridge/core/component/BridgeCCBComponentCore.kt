package com.cysanix.bridge.core.component

import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.serialization.modules.SerializersModule

/**
 * The data side of one of the app's custom content blocks: registers its API class for decoding
 * and says which decoded blocks are its own.
 */
interface BridgeCCBComponentCore<T> {
    val serializersModule: SerializersModule
    fun canHandle(block: ContentBlock): Boolean
}
