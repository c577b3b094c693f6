/*
 * Wraps a resource collector so that each raw value emitted into it is forwarded as a success
 * resource.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadDataResourceCollector<T>(private val collector: FlowCollector<Resource<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.success(value))
    }
}
