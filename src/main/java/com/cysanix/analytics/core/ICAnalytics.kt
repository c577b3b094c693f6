/*
 * Sets up the analytics client. init derives an HTTP client from ICNetwork.defaultClient with a
 * credentials interceptor, builds a Retrofit service on it and stores a repository over it in
 * analyticsDataSource. Both track functions read that property, so init must run first; before
 * init the read throws, runCatching swallows it and the event is lost without notice.
 */
package com.cysanix.analytics.core

import android.content.Context
import com.cysanix.analytics.core.data.AnalyticsRepository
import com.cysanix.analytics.core.data.AnalyticsService
import com.cysanix.analytics.core.domain.AnalyticsDataSource
import com.cysanix.analytics.core.domain.models.DeepLinkAnalyticsEvent
import com.cysanix.analytics.core.domain.models.PushAnalyticsEvent
import com.cysanix.network2.core.ICNetwork
import retrofit2.Retrofit

/** The client of the maker's analytics server. */
object ICAnalytics {

    /**
     * Set only by init; reading it before init throws.
     */
    lateinit var analyticsDataSource: AnalyticsDataSource
        private set

    /**
     * The app part of the credentials is the package name of context.
     */
    fun init(context: Context, realm: String, apiKey: String, baseUrl: String) {
        // newBuilder keeps the default client's settings and adds the interceptor to this copy
        // only.
        val client = ICNetwork.defaultClient.newBuilder()
            .addInterceptor(CredentialsInterceptor(AnalyticsCredentials(apiKey, realm, context.packageName)))
            .build()
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .build()
            .create(AnalyticsService::class.java)
        analyticsDataSource = AnalyticsRepository(service)
    }
}

/**
 * Sends one event on its own and drops any failure.
 */
suspend fun trackNotificationOpenedEvent(event: PushAnalyticsEvent) {
    runCatching { ICAnalytics.analyticsDataSource.sendEvents(listOf(event)) }
}

suspend fun trackDeepLinkClickEvent(event: DeepLinkAnalyticsEvent) {
    runCatching { ICAnalytics.analyticsDataSource.sendEvents(listOf(event)) }
}
