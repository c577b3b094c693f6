/*
 * Returns the singleton empty live carousel placeholder on every call, whatever scope is passed.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

import kotlinx.coroutines.CoroutineScope

internal class EmptyLiveCarouselLoader {

    suspend operator fun invoke(scope: CoroutineScope) = HomeItem.LiveCarousel.Empty
}
