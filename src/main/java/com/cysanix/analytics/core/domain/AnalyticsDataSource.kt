/*
 * The one call analytics callers need: send a batch.
 */
package com.cysanix.analytics.core.domain

import com.cysanix.analytics.core.domain.models.AnalyticsEvent

interface AnalyticsDataSource {
    suspend fun sendEvents(events: List<AnalyticsEvent>)
}
