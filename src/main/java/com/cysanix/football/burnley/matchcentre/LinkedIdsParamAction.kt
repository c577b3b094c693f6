/*
 * Sets a linked-ids parameter builder to the AND operator and registers one source system, whose
 * ids come from AddMatchIdAction with the given match id.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator
import com.cysanix.bridge.core.domain.models.LinkedIdsParamBuilder

internal class LinkedIdsParamAction(private val matchId: String) :
    (LinkedIdsParamBuilder) -> Unit {
    override fun invoke(paramBuilder: LinkedIdsParamBuilder) {
        paramBuilder.withOperator(operator = BridgeLinkedIdsOperator.AND)
        paramBuilder.addSourceSystem(
            sourceSystem = "OPTA_FOOTBALL_MATCH",
            action = AddMatchIdAction(matchId = matchId)
        )
    }
}
