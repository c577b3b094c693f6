/*
 * Adds the API key, realm and app id from a NotificationTagsCredentials as headers to each request
 * that passes through the OkHttp client holding this interceptor, then sends the rebuilt request
 * on down the chain.
 */
package com.cysanix.notification.tags.core

import okhttp3.Interceptor
import okhttp3.Response

class CredentialsInterceptor(
    private val credentials: NotificationTagsCredentials
) : Interceptor {

    private companion object {
        private const val REALM_HEADER = "X-REALM"
        private const val APP_HEADER = "X-APP-ID"
        private const val API_KEY_HEADER = "X-API-KEY"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header already set on the request would be
        // sent twice.
        val request = chain.request().newBuilder()
            .addHeader(API_KEY_HEADER, credentials.apiKey)
            .addHeader(REALM_HEADER, credentials.realm)
            .addHeader(APP_HEADER, credentials.app)
            .build()
        return chain.proceed(request)
    }
}
