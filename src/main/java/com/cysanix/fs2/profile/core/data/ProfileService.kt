/*
 * Retrofit interface for the current user's profile. Both calls use the same path: GET reads the
 * profile and PATCH sends changes, and each returns the profile wrapped in NetworkResponse. The
 * Authorization header takes the token string exactly as the caller passes it.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface ProfileService {

    @Headers("Content-Type: application/json")
    @GET("v1/profile/me")
    suspend fun getUserProfile(@Header("Authorization") bearerToken: String)
    : Response<NetworkResponse<ApiUserProfile>>

    @Headers("Content-Type: application/json")
    @PATCH("v1/profile/me")
    suspend fun updateUserProfile(
        @Header("Authorization") bearerToken: String,
        @Body user: ApiUserUpdateRequest
    ): Response<NetworkResponse<ApiUserProfile>>

}
