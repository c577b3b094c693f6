/*
 * Retrofit interface with two login calls, and both return a Single of TicketsLoginResponseApi
 * whose data holds a JWT. login posts member details to v1/auth. oAuthLogin posts a username and
 * password as JSON to v1/auth/login.
 */
package com.cysanix.teamcard.core.data.login

import com.cysanix.teamcard.core.models.TeamcardLoginBodyApi
import com.cysanix.teamcard.core.models.TicketsLoginBodyApi
import com.cysanix.teamcard.core.models.TicketsLoginResponseApi

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TeamcardLoginService {
    @POST("v1/auth")
    fun login(@Body body: TicketsLoginBodyApi): Single<TicketsLoginResponseApi>

    @POST("v1/auth/login")
    @Headers("Content-Type: application/json")
    fun oAuthLogin(@Body body: TeamcardLoginBodyApi): Single<TicketsLoginResponseApi>
}
