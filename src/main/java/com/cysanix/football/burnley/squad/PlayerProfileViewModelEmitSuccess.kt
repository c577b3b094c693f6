/*
 * Runs the suspending block and emits its result as success; if the block throws, nothing is
 * emitted.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<Resource<T>>.emitSuccess(block: suspend () -> T) {
    emit(Resource.success(block()))
}
