/*
 * Serializable two-state on-sale flag; decoding uses BridgeShopOnSaleTypeSerializer, a
 * DefaultEnumSerializer given every enum value, rather than the generated enum serializer.
 */
package com.cysanix.football.burnley.bridge.models

import com.cysanix.utils.json.DefaultEnumSerializer
import kotlinx.serialization.Serializable

@Serializable(BridgeShopOnSaleTypeSerializer::class)
enum class BridgeShopOnSale {
    YES, NO
}

// Unknown values fall back to NO
internal object BridgeShopOnSaleTypeSerializer : DefaultEnumSerializer<BridgeShopOnSale>(
    default = BridgeShopOnSale.NO,
    values = BridgeShopOnSale.values()
)
