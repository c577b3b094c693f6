/*
 * Serializable poll layout settings implementing BridgePollUiConfig; layout and option image
 * orientation are required, while theme may be null.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig
import com.cysanix.bridge.core.domain.models.BridgeThemeImageOrientation
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation

@Serializable
class BridgeApiPollUiConfig(
    override val layout: BridgeThemeOrientation,
    override val optionImageOrientation: BridgeThemeImageOrientation,
    override val theme: BridgeApiPollTheme?
) : BridgePollUiConfig
