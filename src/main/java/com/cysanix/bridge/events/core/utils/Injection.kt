/*
 * Wires the events data source: it builds a Retrofit service on the shared network client and
 * converter, then wraps that service in a repository that uses the events dispatchers.
 */
package com.cysanix.bridge.events.core.utils

import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.bridge.events.core.data.BridgeEventService
import com.cysanix.bridge.events.core.data.BridgeEventsRepository
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource
import com.cysanix.network2.core.ICNetwork
import retrofit2.Retrofit

/** Builds the events client from what ICBridgeEvents.init was given. */
internal object Injection {
    fun provideBridgeEventsRepository(): BridgeEventsDataSource {
        // Reads ICBridgeEvents.baseUrl at call time, so it must run after that value is set.
        // Retrofit rejects a base URL whose path does not end in a slash, and each call builds a
        // new Retrofit and service.
        val service = Retrofit.Builder()
            .baseUrl(ICBridgeEvents.baseUrl)
            .client(ICNetwork.defaultClient)
            .addConverterFactory(ICNetwork.converterFactory)
            .build()
            .create(BridgeEventService::class.java)
        return BridgeEventsRepository(ICBridgeEvents.dispatchers, service)
    }
}
