/*
 * Retrofit interface with one suspending JSON POST that sends a SocialLoginPayload and returns the
 * parsed SocialLoginResponse wrapped in NetworkResponse.
 */
package com.cysanix.fs2.auth.social

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SocialLoginService {

    /**
     * The relative path resolves against the base URL of the Retrofit instance that builds this
     * service.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/auth/sociallogin")
    suspend fun socialLogin(@Body payload: SocialLoginPayload):
            NetworkResponse<SocialLoginResponse>

}
