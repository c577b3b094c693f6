/*
 * Sets how BridgePlayerStyle is serialized, with LEGACY as its default.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.utils.json.DefaultEnumSerializer

/**
 * Takes every enum constant and LEGACY as the default value.
 */
internal object BridgePlayerStyleTypeSerializer :
    DefaultEnumSerializer<BridgePlayerStyle>(BridgePlayerStyle.values(), BridgePlayerStyle.LEGACY)
