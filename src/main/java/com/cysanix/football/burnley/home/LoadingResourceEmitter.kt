/*
 * Emits a loading resource carrying the previously loaded payload, possibly null, so earlier data
 * travels along with the loading state.
 */
package com.cysanix.football.burnley.home

import com.cysanix.network2.core.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

class LoadingResourceEmitter(
    private val previousData: HomeViewModel.DataPayload?
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<HomeViewModel.DataPayload?>>
    ) = collector.emit(Resource.loading(previousData))
}
