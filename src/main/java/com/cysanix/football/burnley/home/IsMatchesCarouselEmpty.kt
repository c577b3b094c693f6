/*
 * Predicate that is true only for the empty matches carousel placeholder item.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

internal object IsMatchesCarouselEmpty : (HomeItem) -> Boolean {
    override fun invoke(item: HomeItem) = item is HomeItem.MatchesCarousel.Empty
}
