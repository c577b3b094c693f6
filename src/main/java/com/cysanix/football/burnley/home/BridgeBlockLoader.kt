/*
 * Turns a bridge item's block into a home bridge block item.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.bridge.entities.BridgeItem
import com.cysanix.football.burnley.home.entities.HomeItem

import kotlinx.coroutines.CoroutineScope

internal class BridgeBlockLoader(private val item: BridgeItem) {

    /**
     * Casts item, so a BridgeItem that is not a Block throws ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        HomeItem.BridgeBlock((item as BridgeItem.Block).block)
}
