package com.cysanix.bridge.ui.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.component.BridgeCCBComponentCore
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope

/**
 * One of the app's custom content blocks: [core] decodes it, [Render] draws the blocks that the
 * core can handle. Registered with ICBridgeUICompose.init.
 */
abstract class BridgeComponent {
    abstract val core: BridgeCCBComponentCore<*>

    @Composable
    abstract fun Render(scope: BridgeThemeScope, contentBlock: ContentBlock, modifier: Modifier, contentPadding: PaddingValues)
}
