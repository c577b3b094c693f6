/*
 * Plugs the shop custom content block into the bridge: its serializers module lets polymorphic API
 * content-block decoding yield BridgeShopCCB, and canHandle claims matching domain blocks.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object BridgeShopCCBBridgeComponentCore : BridgeCCBComponentCore<BridgeShopCCB> {
    override val serializersModule: SerializersModule = SerializersModule {
        polymorphic(BridgeApiContentBlock::class) {
            subclass(BridgeShopCCB::class, BridgeShopCCB.serializer())
        }
    }

    override fun canHandle(block: ContentBlock): Boolean {
        // False for non-custom blocks, and for custom blocks holding any other content type.
        return block is ContentBlock.CustomContentBlock &&
                block.customContent is BridgeShopCCB.Content
    }

}
