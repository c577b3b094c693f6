/*
 * Emits a loading resource that carries the previous payload, which may be null, so existing
 * content is kept while a reload runs.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadDataLoadingEmitter(private val previousData: MatchCentreViewModel.Payload?) {

    suspend fun emitTo(collector: FlowCollector<Resource<MatchCentreViewModel.Payload>>) {
        collector.emit(Resource.loading(data = previousData))
    }
}
