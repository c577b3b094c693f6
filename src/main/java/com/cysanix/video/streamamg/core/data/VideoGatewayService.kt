package com.cysanix.video.streamamg.core.data

import com.cysanix.video.streamamg.core.data.models.ApiKSessionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Both calls share one path and differ only in the header that carries the token. Path values use
 * encoded = true, so clientId and entryId go in without URL escaping, and a slash or other
 * reserved character changes the path.
 */
interface VideoGatewayService {

    /**
     * Build an HTTP request to fetch a K_Session to play a videogateway-stream.
     * @param clientId Client ID in the request path.
     * @param entryId ID of the Video to stream.
     * @param bearerToken Authentication.
     */
    @GET("v1/{clientId}/session/{entryId}")
    suspend fun getKSession(
        @Path(value = "clientId", encoded = true) clientId: String,
        @Path(value = "entryId", encoded = true) entryId: String,
        @Header("Authorization") bearerToken: String,
    ): Response<ApiKSessionResponse>

    /**
     * Build an HTTP request to fetch a K_Session to play a videogateway-stream.
     * @param clientId Client ID in the request path.
     * @param entryId ID of the Video to stream.
     * @param bearerToken Authentication.
     */
    @GET("v1/{clientId}/session/{entryId}")
    suspend fun getKSessionWithThirdPartyToken(
        @Path(value = "clientId", encoded = true) clientId: String,
        @Path(value = "entryId", encoded = true) entryId: String,
        @Header("Authorization-Third-Party") bearerToken: String,
    ): Response<ApiKSessionResponse>

}
