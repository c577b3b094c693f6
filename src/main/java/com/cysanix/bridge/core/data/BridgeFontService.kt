/*
 * Retrofit service that fetches raw font bytes from a URL supplied on each call.
 */
package com.cysanix.bridge.core.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface BridgeFontService {

    @GET
    fun getFont(
        @Url
        url: String
    ): Single<ResponseBody>
}
