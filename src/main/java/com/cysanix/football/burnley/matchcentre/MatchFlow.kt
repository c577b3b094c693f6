/*
 * Turns each Unit signal from the source flow into a match load through MatchCollector, so each
 * trigger yields one nullable match.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.core.domain.models.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchFlow(
    private val flow: Flow<Unit>,
    private val model: MatchCentreViewModel,
    private val matchId: String
) : Flow<Match?> {
    override suspend fun collect(collector: FlowCollector<Match?>) {
        flow.collect(MatchCollector(collector, model, matchId))
    }
}
