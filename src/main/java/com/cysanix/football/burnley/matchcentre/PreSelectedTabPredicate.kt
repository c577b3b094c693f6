/*
 * Tests each tab item for equality with the given landing tab item, so only items equal to it
 * pass.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.burnley.matchcentre.entities.MatchCentreTabItem

class PreSelectedTabPredicate(private val landingTabItem: MatchCentreTabItem) :
    (MatchCentreTabItem) -> Boolean {
    override fun invoke(it: MatchCentreTabItem) =
        it == landingTabItem
}
