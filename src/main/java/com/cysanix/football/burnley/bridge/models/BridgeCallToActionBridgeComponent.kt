/*
 * Plugs a call-to-action custom content block into the bridge UI. The core registers
 * BridgeCallToActionCCB for polymorphic decoding and reports which blocks it accepts. Render then
 * draws an accepted block by mapping its content to a BridgeCallToAction item inside the Burnley
 * themes, and turns button clicks into web link events.
 */
package com.cysanix.football.burnley.bridge.models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.component.BridgeComponent
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.football.burnley.bridge.BurnleyBridgeTheme
import com.cysanix.football.burnley.bridge.components.BridgeCallToAction
import com.cysanix.football.burnley.bridge.mappers.BridgeCCBItemsMapper
import com.cysanix.football.burnley.theme.BurnleyTheme
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

object BridgeCallToActionBridgeComponent : BridgeComponent() {

    override val core = object : BridgeCCBComponentCore<BridgeCallToActionCCB> {
        override val serializersModule: SerializersModule = SerializersModule {
            // Without this subclass registration, a polymorphic decoder targeting
            // BridgeApiContentBlock could not produce BridgeCallToActionCCB.
            polymorphic(BridgeApiContentBlock::class) {
                subclass(BridgeCallToActionCCB::class)
            }
        }

        override fun canHandle(block: ContentBlock): Boolean {
            // Both checks matter: a CustomContentBlock whose customContent is of another type
            // returns false, as does any block that is not a CustomContentBlock.
            return (block is ContentBlock.CustomContentBlock && block.customContent is BridgeCallToActionCCB.Content)
        }
    }

    @Composable
    override fun Render(
        scope: BridgeThemeScope,
        contentBlock: ContentBlock,
        modifier: Modifier,
        contentPadding: PaddingValues,
    ) {
        (contentBlock as? ContentBlock.CustomContentBlock)?.let {
            // A mismatched block returns from Render and draws nothing, mirroring the canHandle
            // test.
            val content = (it.customContent as? BridgeCallToActionCCB.Content) ?: return
            // Keyed on content, so the mapping reruns only when the content value changes, not on
            // each recomposition.
            val action = remember(content) { BridgeCCBItemsMapper.mapCallToAction(content) }
            BurnleyTheme {
                BurnleyBridgeTheme {
                    // Inside onButtonClick, `it` is the button's URL, not the outer content block.
                    BridgeCallToAction(
                        modifier = modifier.fillMaxWidth(),
                        item = action,
                        onButtonClick = {
                            ICBridgeUICompose.handleEvent(BridgeEvent.WebLinkEvent(it))
                        },
                    )
                }
            }
        }
    }
}
