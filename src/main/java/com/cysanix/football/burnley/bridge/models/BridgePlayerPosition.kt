/*
 * Positions for players and staff, decoded through BridgePlayerPositionTypeSerializer rather than
 * the default enum serializer.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable(with = BridgePlayerPositionTypeSerializer::class)
enum class BridgePlayerPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD,
    MANAGER,
    ASSISTANT_MANAGER,
    COACHING_STAFF,
}
