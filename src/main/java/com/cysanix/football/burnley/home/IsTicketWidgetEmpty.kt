/*
 * Predicate that is true only for the empty ticket widget placeholder item.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

internal object IsTicketWidgetEmpty : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.TicketWidget.Empty
}
