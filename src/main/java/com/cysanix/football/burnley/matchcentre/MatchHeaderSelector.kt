/*
 * Reads the match header from a payload, giving null when the payload itself is null.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem

object MatchHeaderSelector : (MatchCentreViewModel.Payload?) -> MatchHeaderItem? {
    override fun invoke(payload: MatchCentreViewModel.Payload?) =
        payload?.matchHeader
}
