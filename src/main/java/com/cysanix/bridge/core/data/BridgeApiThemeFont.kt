package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeThemeFont

/**
 * Theme font described by url, name, size and caps. No field is nullable.
 */
class BridgeApiThemeFont(
    override val url: String,
    override val name: String,
    override val size: Int,
    override val allCaps: Boolean
) : BridgeThemeFont
