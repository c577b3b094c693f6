/*
 * Exposes the config as a Flow of Resource values; forceFetch defaults to false.
 */
package com.cysanix.football.burnley.config.domain

import com.cysanix.football.burnley.config.domain.models.RemoteConfig
import com.cysanix.network2.core.resource.Resource
import kotlinx.coroutines.flow.Flow

interface RemoteConfigDataSource {
    suspend fun getRemoteConfig(forceFetch: Boolean = false): Flow<Resource<RemoteConfig>>
}
