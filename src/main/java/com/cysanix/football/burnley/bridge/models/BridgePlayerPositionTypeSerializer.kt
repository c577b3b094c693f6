/*
 * Passes every BridgePlayerPosition value, plus MIDFIELDER, to DefaultEnumSerializer for the
 * enum's own serializer.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.utils.json.DefaultEnumSerializer

internal object BridgePlayerPositionTypeSerializer : DefaultEnumSerializer<BridgePlayerPosition>(
    BridgePlayerPosition.values(),
    BridgePlayerPosition.MIDFIELDER
)
