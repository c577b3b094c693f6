/*
 * Adapts a payload flow to a flow of resources: collecting it collects the source flow, and each
 * payload reaches the collector wrapped as a success.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataResourceFlow(private val flow: Flow<MatchCentreViewModel.Payload>) :
    Flow<Resource<MatchCentreViewModel.Payload>> {
    override suspend fun collect(collector: FlowCollector<Resource<MatchCentreViewModel.Payload>>) {
        flow.collect(LoadDataResourceCollector(collector))
    }
}
