/*
 * Computes lazy-list keys by passing each index, along with the TabItem it points to, into the
 * provided key function.
 */
package com.cysanix.football.burnley.common.ui.components

import com.cysanix.football.burnley.common.ui.entities.TabItem

class SimpleTabItemsKeyed(
    private val key: (Int, Any?) -> Any,
    private val items: List<TabItem>,
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key(it, items[it])
    }
}
