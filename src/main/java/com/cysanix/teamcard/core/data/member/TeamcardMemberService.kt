/*
 * Retrofit interface that fetches a member summary, sending the token in the X-AUTH-TOKEN header.
 * The overload puts clientRef into the v2/member/{clientRef}/summary path.
 */
package com.cysanix.teamcard.core.data.member

import com.cysanix.teamcard.core.models.TicketsSummaryApi

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TeamcardMemberService {
    @GET("v2/member/summary")
    fun getSummary(@Header("X-AUTH-TOKEN") token: String): Single<TicketsSummaryApi>

    @GET("v2/member/{clientRef}/summary")
    fun getSummary(@Path("clientRef")clientRef: String, @Header("X-AUTH-TOKEN") token: String): Single<TicketsSummaryApi>
}
