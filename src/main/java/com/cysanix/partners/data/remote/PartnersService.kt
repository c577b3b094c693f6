/*
 * Declares a Retrofit GET that fetches one team's partners JSON and emits the parsed list once as
 * a Single.
 */
package com.cysanix.partners.data.remote

import com.cysanix.partners.data.model.Partner

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface PartnersService {

    @GET("{teamId}/partners.json")
    fun getPartners(@Path("teamId") teamId: String): Single<List<Partner>>
}
