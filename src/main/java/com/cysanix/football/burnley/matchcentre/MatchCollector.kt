package com.cysanix.football.burnley.matchcentre

import com.cysanix.football.core.domain.models.Match
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream Unit triggers a fresh load, and load failures never propagate downstream.
 */
class MatchCollector(
    private val collector: FlowCollector<Match?>,
    private val model: MatchCentreViewModel,
    private val matchId: String
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A failed load (including an unparsable id) is emitted as null
        val result = runCatching { model.footballDataSource.loadMatch(matchId.toLong(), true) }
        collector.emit(result.getOrNull())
    }
}
