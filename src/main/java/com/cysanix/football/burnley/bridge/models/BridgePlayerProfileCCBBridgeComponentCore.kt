/*
 * Lets the bridge core decode and claim the player profile content block. The serializers module
 * adds BridgePlayerProfileCCB as a polymorphic subclass of BridgeApiContentBlock. canHandle then
 * picks out domain blocks that carry its content.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object BridgePlayerProfileCCBBridgeComponentCore : BridgeCCBComponentCore<BridgePlayerProfileCCB> {
    override val serializersModule: SerializersModule = SerializersModule {
        polymorphic(BridgeApiContentBlock::class) {
            // Without this registration, polymorphic decoding has no serializer for this block
            // type.
            subclass(BridgePlayerProfileCCB::class, BridgePlayerProfileCCB.serializer())
        }
    }

    /**
     * Both checks must pass, so custom blocks holding any other content type return false.
     */
    override fun canHandle(block: ContentBlock): Boolean {
        return block is ContentBlock.CustomContentBlock &&
            block.customContent is BridgePlayerProfileCCB.Content
    }
}
