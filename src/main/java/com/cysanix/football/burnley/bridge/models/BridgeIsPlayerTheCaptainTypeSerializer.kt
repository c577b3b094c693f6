/*
 * Serializer for the captain flag: it passes every captain constant to DefaultEnumSerializer, and
 * NO is the default value.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.utils.json.DefaultEnumSerializer

internal object BridgeIsPlayerTheCaptainTypeSerializer :
    DefaultEnumSerializer<BridgeIsPlayerTheCaptain>(BridgeIsPlayerTheCaptain.values(), BridgeIsPlayerTheCaptain.NO)
