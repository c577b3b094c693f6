/*
 * Lists the two player display styles and sets their serializer.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable(with = BridgePlayerStyleTypeSerializer::class)
enum class BridgePlayerStyle {
    NEW,
    LEGACY,
}
