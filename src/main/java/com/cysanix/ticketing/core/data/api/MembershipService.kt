/*
 * Declares the Retrofit endpoints for listing memberships and fetching one membership's NFC pass.
 * Each call sends the caller's token as the Authorization header.
 */
package com.cysanix.ticketing.core.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.core.data.api.models.ApiMembership
import com.cysanix.ticketing.core.data.api.models.ApiNFCPass
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface MembershipService {
    @GET("v1/memberships")
    suspend fun getMemberships(
        @Header("Authorization") authToken: String
    ): NetworkResponse<List<ApiMembership>>

    /**
     * The platform query is fixed to ANDROID in the path, so only membershipId varies.
     */
    @GET("v1/memberships/{membershipId}/passes?platform=ANDROID")
    suspend fun getMembershipNFCPassUrl(
        @Header("Authorization") authToken: String, @Path("membershipId") membershipId: String
    ): NetworkResponse<ApiNFCPass>
}
