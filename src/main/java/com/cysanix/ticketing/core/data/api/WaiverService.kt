/*
 * Declares the Retrofit endpoints for waiver questions and for reading and replacing a ticket's
 * waiver. Each call sends the token as the Authorization header.
 */
package com.cysanix.ticketing.core.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.core.data.api.models.ApiWaiver
import com.cysanix.ticketing.core.data.api.models.ApiWaiverQuestion
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface WaiverService {
    @GET("v1/waiver-questions")
    suspend fun getQuestions(
        @Header("Authorization") authToken: String
    ): NetworkResponse<List<ApiWaiverQuestion>>

    @GET("v1/tickets/{id}/waivers")
    suspend fun getUserWaiverAnswers(
        @Header("Authorization") authToken: String,
        @Path("id") ticketId: String
    ): NetworkResponse<ApiWaiver>

    /**
     * This uses the same path as the GET above, so reads and writes share the ApiWaiver shape. It
     * returns nothing, so a failed PUT throws.
     */
    @PUT("v1/tickets/{id}/waivers")
    suspend fun updateWaiver(
        @Header("Authorization") authToken: String,
        @Path("id") ticketId: String,
        @Body waiver: ApiWaiver
    )
}
