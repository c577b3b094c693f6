/*
 * Adapts a collector of resources into a plain value collector by wrapping each emitted value as a
 * success resource.
 */
package com.cysanix.football.burnley.home

import com.cysanix.network2.core.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

class SuccessResourceCollector<T>(
    private val collector: FlowCollector<Resource<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.success(value))
    }
}
