/*
 * Declares the Retrofit endpoints for one client's preferences: fetch one by key, fetch all, and
 * post updates. Each method sends a Content-Type header that defaults to application/json and puts
 * clientId into the path.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ClientPreferencesService {
    /**
     * Retrofit URL-encodes both path values by default.
     */
    @GET("/v1/clients/{clientId}/client-preferences/{key}")
    suspend fun getClientPreference(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Path("key") preference: String,
        @Path("clientId") clientId: String,
    ): NetworkResponse<ClientPreferencesApiResponse>

    @GET("/v1/clients/{clientId}/client-preferences")
    suspend fun getClientPreferences(
        @Header("Authorization") token: String?,
        @Header("Content-Type") contentType: String = "application/json",
        @Path("clientId") clientId: String,
    ): NetworkResponse<List<ClientPreferencesApiResponse>>

    /**
     * Returning Response<Unit> means a non-2xx status does not throw; it comes back in the
     * Response.
     */
    @POST("/v1/clients/{clientId}/client-preferences")
    suspend fun postClientPreferences(
        @Header("Authorization") token: String,
        @Header("Content-Type") contentType: String = "application/json",
        @Path("clientId") clientId: String,
        @Body body: ClientPreferencesApiUpdateBody
    ): Response<Unit>
}
