/*
 * Sealed set of bridge item kinds, so a when over BridgeItem can cover all four cases without an
 * else branch.
 */
package com.cysanix.football.burnley.bridge.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeature

sealed class BridgeItem {
    data class Block(val block: ContentBlock) : BridgeItem()
    data class Feature(val feature: BridgeHomeFeature) : BridgeItem()
    /**
     * buyTicketUrl is nullable, so a ticket item may carry only its matchId.
     */
    data class MatchTicketItem(val matchId: String, val buyTicketUrl: String?) : BridgeItem()
    data class ShopItem(
        val buttonTitle: String,
        val buttonUrl: String,
        val category: String,
        val currentPrice: String,
        val onSale: Boolean,
        val previousPrice: String?,
        val imageUrl: String?,
        val name: String
    ) : BridgeItem()
}
