/*
 * Supplies a callback that registers the given id under the OPTA_FOOTBALL_PLAYER source system on
 * a linked-ids builder.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.bridge.core.domain.models.LinkedIdsParamBuilder

internal class OptaPlayerSourceBuilder(private val optaId: String) : (LinkedIdsParamBuilder) -> Unit {
    override fun invoke(builder: LinkedIdsParamBuilder) {
        builder.addSourceSystem("OPTA_FOOTBALL_PLAYER") {
            addId(optaId)
        }
    }
}
