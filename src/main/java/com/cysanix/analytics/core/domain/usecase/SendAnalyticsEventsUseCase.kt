package com.cysanix.analytics.core.domain.usecase

import com.cysanix.analytics.core.domain.AnalyticsDataSource
import com.cysanix.analytics.core.domain.models.AnalyticsEvent
import javax.inject.Inject

class SendAnalyticsEventsUseCase @Inject constructor(private val analyticsDataSource: AnalyticsDataSource) {

    /** A failure to send is returned, not thrown: analytics never break what the user is doing. */
    suspend operator fun invoke(events: List<AnalyticsEvent>): Result<Unit> =
        runCatching { analyticsDataSource.sendEvents(events) }
}
