package com.cysanix.fs2.sso.core.data

import com.cysanix.fs2.sso.core.data.api.ApiToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in server's token endpoint, relative to ICSSO's base URL. It answers with the bare
 * token object rather than a NetworkResponse envelope.
 */
interface SSOService {

    /**
     * Exchanges the code from the login redirect. The redirect URI must be the one the login page
     * was opened with, so the server can match the two.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun token(
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("deviceId") deviceId: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): ApiToken
}
