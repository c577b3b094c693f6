/*
 * Emits an error resource into a flow, carrying the last known data alongside the failure.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<Resource<T>>.emitError(previousData: T?, e: Throwable) {
    emit(Resource.error(previousData, e))
}
