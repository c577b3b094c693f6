/*
 * Adds the API key, a fixed "android" app id and the client id as realm to each request passing
 * through this OkHttp interceptor, reading the ICFootballCore values anew on every call.
 */
package com.cysanix.football.core.data

import com.cysanix.football.core.ICFootballCore
import okhttp3.Interceptor
import okhttp3.Response

object FootballAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("X-API-KEY", ICFootballCore.apiKey)
            .addHeader("X-APP-ID", "android")
            .addHeader("X-REALM", ICFootballCore.clientId)
            .build()

        return chain.proceed(newRequest)
    }
}
