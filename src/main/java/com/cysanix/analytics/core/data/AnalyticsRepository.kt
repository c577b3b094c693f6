/*
 * Wraps the events in one request body and sends them; service failures reach the caller.
 */
package com.cysanix.analytics.core.data

import com.cysanix.analytics.core.domain.AnalyticsDataSource
import com.cysanix.analytics.core.domain.models.AnalyticsEvent

internal class AnalyticsRepository(private val service: AnalyticsService) : AnalyticsDataSource {
    override suspend fun sendEvents(events: List<AnalyticsEvent>) = service.sendEvents(AnalyticsEventsRequest(events))
}
