/*
 * Serializable theme font: where to fetch it, its name, its size and an all-caps flag.
 */
package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable
import com.cysanix.bridge.core.domain.models.BridgeThemeFont

@Serializable
class BridgeApiThemeFont(
    override val url: String,
    override val name: String,
    override val size: Int,
    override val allCaps: Boolean
) : BridgeThemeFont
