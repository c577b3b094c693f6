/*
 * Retrofit definition of the upload: a POST to "events", relative to the base URL given to
 * ICAnalytics.init.
 */
package com.cysanix.analytics.core.data

import com.cysanix.analytics.core.domain.models.AnalyticsEvent
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsService {
    @POST("events")
    suspend fun sendEvents(@Body body: AnalyticsEventsRequest)
}

/**
 * The body holds a single events list.
 */
@Serializable
data class AnalyticsEventsRequest(val events: List<AnalyticsEvent>)
