/*
 * Registers the home feature block for polymorphic JSON decoding and tells the component layer
 * which domain blocks it takes. A Json instance without this serializers module cannot decode a
 * BridgeApiContentBlock as this subclass.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object BridgeHomeFeatureCCBBridgeComponentCore : BridgeCCBComponentCore<BridgeHomeFeatureCCB> {

    override val serializersModule: SerializersModule = SerializersModule {
        polymorphic(BridgeApiContentBlock::class) {
            subclass(
                BridgeHomeFeatureCCB::class,
                BridgeHomeFeatureCCB.serializer()
            )
        }
    }

    /**
     * Checks the payload type, not the id or content type. Any custom content block whose
     * customContent is a BridgeHomeFeatureCCB.Content is accepted, and every other block returns
     * false.
     */
    override fun canHandle(block: ContentBlock): Boolean {
        return block is ContentBlock.CustomContentBlock &&
                block.customContent is BridgeHomeFeatureCCB.Content
    }
}
