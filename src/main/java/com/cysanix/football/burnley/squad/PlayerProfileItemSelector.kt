/*
 * Extracts the player profile from a view-model data payload, yielding null when the payload
 * itself is null.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.football.burnley.squad.entities.PlayerProfileItem

private object PlayerProfileItemSelector : (PlayerProfileViewModel.DataPayload?) -> PlayerProfileItem? {
    override fun invoke(payload: PlayerProfileViewModel.DataPayload?): PlayerProfileItem? {
        return payload?.playerProfile
    }
}
