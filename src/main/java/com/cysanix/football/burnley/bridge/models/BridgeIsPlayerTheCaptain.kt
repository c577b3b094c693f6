/*
 * Yes/no captain flag that uses its own serializer instead of the default enum handling.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable(BridgeIsPlayerTheCaptainTypeSerializer::class)
enum class BridgeIsPlayerTheCaptain {
    YES,
    NO
}
