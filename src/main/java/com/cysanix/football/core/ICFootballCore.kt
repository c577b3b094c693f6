/*
 * Holds the football module's global configuration and lazily builds its data source. init must
 * run first: it stores the client id, API key, dispatchers, base URL and default provider. The
 * first read of footballDataSource then builds a Retrofit service and wraps it in a repository.
 */
package com.cysanix.football.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.core.data.FootballAuthInterceptor
import com.cysanix.football.core.data.FootballRepository
import com.cysanix.football.core.data.FootballService
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.network2.core.ICNetwork
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ICFootballCore {
    const val BASE_URL = "https://opta-football.cysanix.com/"
    const val BASE_URL_STAGE = "https://opta-football-stage.cysanix.com/"

    internal lateinit var clientId: String
        private set
    internal lateinit var apiKey: String
        private set
    internal lateinit var defaultProvider: DataProvider
        private set
    private lateinit var baseUrl: String
    private lateinit var dispatchers: CoroutineDispatchers

    /**
     * Uses the stage host when isStage is true, unless a baseUrl is passed. Calling init again
     * after footballDataSource was first read leaves the built repository unchanged.
     */
    fun init(
        clientId: String,
        apiKey: String,
        dispatchers: CoroutineDispatchers,
        isStage: Boolean,
        baseUrl: String = if (isStage) BASE_URL_STAGE else BASE_URL,

        defaultProvider: DataProvider = DataProvider.OptaProvider
    ) {
        this.clientId = clientId
        this.apiKey = apiKey

        this.dispatchers = dispatchers

        this.baseUrl = baseUrl
        this.defaultProvider = defaultProvider
    }

    /**
     * Reading this before init throws, because baseUrl and dispatchers are still uninitialised
     * lateinit fields.
     */
    val footballDataSource: FootballDataSource by lazy {
        val interceptors: List<Interceptor> = listOf(FootballAuthInterceptor)
        // Adds the interceptors to a builder copied from the shared default client, so that client
        // itself stays unchanged.
        val client: OkHttpClient = if (interceptors.isNotEmpty()) {
            val builder = ICNetwork.defaultClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            ICNetwork.defaultClient
        }
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FootballService::class.java)
        FootballRepository(
            service,
            dispatchers
        )
    }
}
