/*
 * Retrofit endpoint that fetches config.json as ApiRemoteConfig, sending the caller's key in the
 * X-API-KEY header.
 */
package com.cysanix.football.burnley.config.data.api

import retrofit2.http.GET
import retrofit2.http.Header

interface RemoteConfigService {

    @GET("config.json")
    suspend fun getRemoteConfig(
        @Header("X-API-KEY") apiKey: String
    ): ApiRemoteConfig
}
