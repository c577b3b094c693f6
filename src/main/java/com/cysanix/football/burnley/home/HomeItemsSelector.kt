/*
 * Extracts the home items list from a payload, giving null when the payload is null.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.home.entities.HomeItem

internal object HomeItemsSelector : (HomeViewModel.DataPayload?) -> List<HomeItem>? {
    override fun invoke(payload: HomeViewModel.DataPayload?) = payload?.homeItems
}
