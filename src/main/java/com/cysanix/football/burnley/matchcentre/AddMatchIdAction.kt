/*
 * Adds the given match id to an id builder; LinkedIdsParamAction passes it as its
 * per-source-system action.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.bridge.core.domain.models.LinkedIdsParamBuilder

internal class AddMatchIdAction(private val matchId: String) :
    (LinkedIdsParamBuilder.IdBuilder) -> Unit {
    override fun invoke(idBuilder: LinkedIdsParamBuilder.IdBuilder) {
        idBuilder.addId(matchId)
    }
}
