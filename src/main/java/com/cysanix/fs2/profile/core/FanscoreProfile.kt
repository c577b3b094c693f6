/*
 * Holds process-wide setup for the profile feature and builds its network-backed data sources on
 * demand. init must run first, since every lazy property reads the URL, client id, token handler
 * and dispatchers that it stores. On first access of a data source, a Retrofit service is created
 * over the shared network client and wrapped in a repository. The profile repository also gets an
 * auth provider from the auth registry.
 */
package com.cysanix.fs2.profile.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.auth2.core.ICAuthDefaultAuthProviderKey
import com.cysanix.auth2.core.MissingAuthProviderException
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.FanscoreAuthProviderKey
import com.cysanix.fs2.profile.core.data.ClientPreferencesRepository
import com.cysanix.fs2.profile.core.data.ClientPreferencesService
import com.cysanix.fs2.profile.core.data.ProfileRepository
import com.cysanix.fs2.profile.core.data.ProfileService
import com.cysanix.fs2.profile.core.domain.ClientPreferencesDataSource
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import com.cysanix.network2.core.ICNetwork
import com.cysanix.network2.core.utils.getTokenString
import kotlin.properties.Delegates
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object FanscoreProfile {

    private const val BASE_URL_STAGE = "https://profile-stage.sample-host.example/"
    private const val BASE_URL = "https://profile.sample-host.example/"

    /**
     * Reading this before init throws IllegalStateException.
     */
    private var baseUrl: String by Delegates.notNull()
    internal var clientId: String by Delegates.notNull()
        private set

    /**
     * Using these before init throws UninitializedPropertyAccessException.
     */
    private lateinit var authTokenHandler: suspend () -> String
    private lateinit var dispatchers: CoroutineDispatchers

    /**
     * Only stores values, and the services below are lazy, so calling init again after a data
     * source is used does not change the URL or dispatchers they captured. isStage has no default
     * and must be passed; isStage = true without a baseUrl selects BASE_URL_STAGE.
     */
    fun init(
        clientId: String,
        authTokenHandler: suspend () -> String,
        dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
        isStage: Boolean,
        baseUrl: String = if (isStage) BASE_URL_STAGE else BASE_URL
    ) {
        this.baseUrl = baseUrl
        this.clientId = clientId
        this.authTokenHandler = authTokenHandler
        this.dispatchers = dispatchers
    }

    private fun getClientPreferencesService(
        url: String
    ): ClientPreferencesService {
        // The list is empty, so the shared default client is reused; with interceptors, newBuilder
        // would derive a copy and leave the shared client unchanged.
        val interceptors = emptyList<Interceptor>()
        val client: OkHttpClient = if (interceptors.isNotEmpty()) {
            val builder = ICNetwork.defaultClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            ICNetwork.defaultClient
        }
        // Retrofit requires the base URL to end with a slash, as both constants do.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ClientPreferencesService::class.java)
    }

    private fun getClientPreferencesRepository(
        service: ClientPreferencesService,
        coroutineDispatchers: CoroutineDispatchers
    ): ClientPreferencesRepository {
        return ClientPreferencesRepository(service, coroutineDispatchers)
    }

    // Falls back to the default provider when no Fanscore-specific one is registered
    private val fanscoreAuthProvider: FanscoreAuthProvider by lazy {
        val provider = ICAuth._providers[FanscoreAuthProviderKey]
            ?: ICAuth._providers[ICAuthDefaultAuthProviderKey]
        // A registered provider of another type counts as missing and throws on first access.
        provider as? FanscoreAuthProvider
            ?: throw MissingAuthProviderException
    }

    private val clientPreferencesService: ClientPreferencesService by lazy {
        getClientPreferencesService(baseUrl)
    }

    /**
     * First access builds the service and repository with the dispatchers that init stored.
     */
    val clientPreferencesDataSource: ClientPreferencesDataSource by lazy {
        getClientPreferencesRepository(clientPreferencesService, dispatchers)
    }

    private val profileService: ProfileService by lazy {
        val interceptors = emptyList<Interceptor>()
        val client: OkHttpClient = if (interceptors.isNotEmpty()) {
            val builder = ICNetwork.defaultClient.newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            ICNetwork.defaultClient
        }
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ProfileService::class.java)
    }

    /**
     * A missing auth provider therefore surfaces here on first access, not in init.
     */
    val profileDataSource: ProfileDataSource by lazy {
        ProfileRepository(fanscoreAuthProvider, profileService)
    }

    /**
     * Runs the caller's handler on dispatchers.default and passes the result through
     * getTokenString.
     */
    suspend fun handleAuthTokenRequest(): String = withContext(dispatchers.default) {
        authTokenHandler().getTokenString()
    }
}
