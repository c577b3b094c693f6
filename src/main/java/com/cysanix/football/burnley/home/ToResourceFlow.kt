/*
 * Presents the upstream payload flow as a flow of success resources, wrapping each payload as it
 * is collected through SuccessResourceCollector. Exceptions thrown upstream reach the caller of
 * collect unchanged.
 */
package com.cysanix.football.burnley.home

import com.cysanix.network2.core.resource.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToResourceFlow(
    private val upstream: Flow<HomeViewModel.DataPayload>
) : Flow<Resource<HomeViewModel.DataPayload>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<HomeViewModel.DataPayload>>
    ) = upstream.collect(SuccessResourceCollector(collector))
}
