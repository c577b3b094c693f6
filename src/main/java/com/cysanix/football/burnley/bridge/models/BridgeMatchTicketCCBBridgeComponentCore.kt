/*
 * Plugs the match-ticket block into the bridge component system: it claims content blocks that
 * carry its payload and supplies the serializer registration needed to decode them.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object BridgeMatchTicketCCBBridgeComponentCore : BridgeCCBComponentCore<BridgeMatchTicketCCB> {
    /**
     * Matching on the payload type leaves every other custom block to its own component.
     */
    override fun canHandle(block: ContentBlock): Boolean =
        block is ContentBlock.CustomContentBlock && block.customContent is BridgeMatchTicketCCB.Content

    /**
     * Decoders built with this module can map the serial name to BridgeMatchTicketCCB.
     */
    override val serializersModule: SerializersModule = SerializersModule {
        polymorphic(BridgeApiContentBlock::class) {
            subclass(BridgeMatchTicketCCB::class, BridgeMatchTicketCCB.serializer())
        }
    }
}
