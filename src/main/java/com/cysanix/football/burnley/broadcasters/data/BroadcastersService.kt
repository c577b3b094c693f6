/*
 * Retrofit request for the broadcasting schedule, with site headers and query filters.
 */
package com.cysanix.football.burnley.broadcasters.data

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BroadcastersService {

    /**
     * altIds defaults to true, which the repository needs for Opta matching; one call reads up to
     * 500 fixtures.
     */
    @GET("football/broadcasting-schedule/fixtures")
    suspend fun getBroadcasters(
      @Header("origin") origin: String,
      @Header("account") account: String,
      @Query("altIds") altIds: Boolean = true,
      @Query("startDate") startDate: String,
      @Query("endDate") endDate: String,
      @Query("comps") compIds: String,
      @Query("teams") teamIds: String,
      @Query("pageSize") pageSize: Int = 500
    ): ApiBroadcastersResponse
}
