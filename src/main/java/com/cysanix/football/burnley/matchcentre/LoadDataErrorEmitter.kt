package com.cysanix.football.burnley.matchcentre

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error state keeps previousData alongside the error, so a failure does not discard content.
 */
class LoadDataErrorEmitter(private val previousData: MatchCentreViewModel.Payload?) {

    suspend fun emitTo(
        collector: FlowCollector<Resource<MatchCentreViewModel.Payload>>,
        e: Throwable
    ) {
        collector.emit(Resource.error(data = previousData, error = e))
    }
}
