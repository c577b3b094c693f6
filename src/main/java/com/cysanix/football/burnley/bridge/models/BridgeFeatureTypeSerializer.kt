/*
 * Serializes BridgeHomeFeature through DefaultEnumSerializer, given every entry plus NONE as the
 * default value.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.utils.json.DefaultEnumSerializer

internal object BridgeFeatureTypeSerializer : DefaultEnumSerializer<BridgeHomeFeature>(
    BridgeHomeFeature.entries.toTypedArray(),
    BridgeHomeFeature.NONE
)
