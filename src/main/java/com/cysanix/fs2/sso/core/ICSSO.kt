/*
 * Holds the SSO settings that init stores and lazily builds the token data source from them. init
 * must run before ssoDataSource is first read, because the lazy block reads the lateinit baseUrl
 * and dispatchers and would otherwise throw UninitializedPropertyAccessException. The data source
 * is built only once. Calling init again later updates the stored fields, but the repository keeps
 * the base URL and dispatchers it captured at creation.
 */
package com.cysanix.fs2.sso.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.sso.core.data.SSORepository
import com.cysanix.fs2.sso.core.data.SSOService
import com.cysanix.fs2.sso.core.domain.SSODataSource
import com.cysanix.network2.core.ICNetwork
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ICSSO {

    lateinit var clientId: String
        private set
    internal lateinit var deviceId: String
        private set
    lateinit var redirectHost: String
        private set
    lateinit var redirectScheme: String
        private set
    internal lateinit var dispatchers: CoroutineDispatchers
    internal lateinit var baseUrl: String

    /**
     * If baseUrl is omitted, isStage picks the staging or production default; an explicit baseUrl
     * overrides isStage.
     */
    fun init(
        clientId: String,
        deviceId: String,
        redirectHost: String,
        redirectScheme: String,
        dispatchers: CoroutineDispatchers,

        isStage: Boolean,
        baseUrl: String = if (isStage) DEFAULT_BASE_STAGE_URL else DEFAULT_BASE_URL
    ) {
        this.clientId = clientId
        this.deviceId = deviceId
        this.redirectHost = redirectHost
        this.redirectScheme = redirectScheme
        this.dispatchers = dispatchers
        this.baseUrl = baseUrl
    }

    val ssoDataSource: SSODataSource by lazy {
        val url = baseUrl
        // No extra interceptors: the default client is used as is
        val interceptors = emptyList<Interceptor>()
        // Because the interceptor list is empty, the shared default client is reused instead of
        // being copied through newBuilder.
        val client: OkHttpClient = if (interceptors.isNotEmpty()) {
            val builder = ICNetwork.defaultClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            ICNetwork.defaultClient
        }
        val ssoService = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SSOService::class.java)
        SSORepository(
            ssoService,
            dispatchers
        )
    }

}
