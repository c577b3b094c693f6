/*
 * Supplies the remote config as a Flow of Resource by pairing a local DAO cache with a network
 * service. The cached value is queried, the service is called with the injected API key only when
 * the fetch rule allows, and fetched results are mapped through RemoteConfigDbMapper and inserted
 * through the DAO.
 */
package com.cysanix.football.burnley.config.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.ratelimiter.RateLimiter
import com.cysanix.football.burnley.config.data.api.RemoteConfigService
import com.cysanix.football.burnley.config.data.db.RemoteConfigDao
import com.cysanix.football.burnley.config.data.db.RemoteConfigDbMapper
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import com.cysanix.football.burnley.config.domain.models.RemoteConfig
import com.cysanix.network2.core.resource.networkBoundResource
import com.cysanix.network2.core.resource.Resource
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow

internal class RemoteConfigRepository @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    @Named(value = "remoteConfigRateLimiter") internal val rateLimiter: RateLimiter,
    private val service: RemoteConfigService,
    private val dao: RemoteConfigDao,
    @Named(value = "remoteConfigApiKey") private val apiKey: String,
) : RemoteConfigDataSource {

    override suspend fun getRemoteConfig(forceFetch: Boolean): Flow<Resource<RemoteConfig>> =
        networkBoundResource(
            query = { dao.getRemoteConfig() },
            fetch = { service.getRemoteConfig(apiKey) },
            saveFetchResult = { config ->
                dao.insertRemoteConfig(RemoteConfigDbMapper.map(config))
            },
            shouldFetch = { config -> forceFetch || config == null || rateLimiter.canProceed() },
            dispatcher = coroutineDispatchers.io,
        )
}
