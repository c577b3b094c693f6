/*
 * Attaches the API key, realm and app id from one AnalyticsCredentials to each request that passes
 * through this OkHttp interceptor, then hands the rebuilt request on down the chain.
 */
package com.cysanix.analytics.core

import okhttp3.Interceptor
import okhttp3.Response

public class CredentialsInterceptor(private val credentials: AnalyticsCredentials) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // addHeader adds a value even if a header of that name already exists.
    val request = chain.request().newBuilder()
      .addHeader(API_KEY_HEADER, credentials.apiKey)
      .addHeader(REALM_HEADER, credentials.realm)
      .addHeader(APP_HEADER, credentials.app)
      .build()

    return chain.proceed(request)
  }

  public companion object {
    public const val API_KEY_HEADER: String = "X-API-KEY"
    public const val REALM_HEADER: String = "X-REALM"
    public const val APP_HEADER: String = "X-APP-ID"
  }
}
