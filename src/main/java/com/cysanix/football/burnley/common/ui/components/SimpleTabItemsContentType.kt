package com.cysanix.football.burnley.common.ui.components

import com.cysanix.football.burnley.common.ui.entities.TabItem

class SimpleTabItemsContentType(
    private val items: List<TabItem>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        // Reads the item for the index; no content type is used.
        items[it]
        // The read above still throws for an index outside items.
        return null
    }
}
