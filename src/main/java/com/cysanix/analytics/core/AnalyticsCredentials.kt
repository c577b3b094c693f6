package com.cysanix.analytics.core

/** Who the analytics server counts the events for; sent as headers by [CredentialsInterceptor]. */
data class AnalyticsCredentials(val apiKey: String, val realm: String, val app: String)
