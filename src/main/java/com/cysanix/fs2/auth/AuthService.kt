/*
 * Retrofit interface whose suspend calls each return a Retrofit Response, so callers check status
 * codes and error bodies themselves rather than catching HTTP exceptions. Four calls post
 * form-encoded fields to the same oauth/token endpoint and differ only in the grant_type value and
 * extra fields, all yielding a TokenResponse. The user endpoints take a caller-built Authorization
 * header string sent as is, so the caller must add any prefix; forgotPassword is the only user
 * call without that header.
 */
package com.cysanix.fs2.auth

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthService {

    /**
     * Posts no username or password, only client, device and language fields.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getAnonymousToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("deviceId") deviceId: String,
        @Field("language") language: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun login(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    /**
     * anonToken defaults to null, and Retrofit drops a null Field, so the anonymous form field is
     * sent only when a token is passed.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun register(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String,
        @Field("anonymous") anonToken: String? = null,
        @Field("language") language: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    @POST("users/forgotPassword")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequestBody,
        @Query("clientId") clientId: String,
    ): Response<Unit>

    /**
     * The ids path value is one string, so a caller wanting several users must join them into it;
     * the body wraps a list in NetworkResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("users/public/{ids}")
    suspend fun getPublicUsers(
        @Header("Authorization") bearerToken: String,
        @Path("ids") users: String,
        @Query("clientId") clientId: String
    ): Response<NetworkResponse<List<PublicUserNetworkModel>>>

    @Headers("Content-Type: application/json")
    @POST("users/me/changePassword")
    suspend fun changePassword(
        @Header("Authorization") bearerToken: String,
        @Body changePasswordRequestBody: ChangePasswordRequestBody
    ): Response<Unit>

    @Headers("Content-Type: application/json")
    @POST("users/me/changeEmail")
    suspend fun changeEmail(
        @Header("Authorization") bearerToken: String,
        @Body changeEmailRequestBody: ChangeEmailRequestBody
    ): Response<Unit>

    /**
     * Sends no body, only the Authorization header.
     */
    @POST("users/me/resendVerification")
    suspend fun resendVerification(
        @Header("Authorization") bearerToken: String
    ): Response<Unit>
}
