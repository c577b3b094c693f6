/*
 * Emits an error resource that pairs the caught exception with the previously loaded payload,
 * which may be null.
 */
package com.cysanix.football.burnley.home

import com.cysanix.network2.core.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceEmitter(
    private val previousData: HomeViewModel.DataPayload?
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<HomeViewModel.DataPayload?>>,
        e: Throwable
    ) = collector.emit(Resource.error(previousData, e))
}
