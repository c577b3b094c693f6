/*
 * Emits a loading resource into a flow while keeping previously loaded data available.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<Resource<T>>.emitLoading(previousData: T?) {
    emit(Resource.loading(previousData))
}
