/*
 * Retrofit interface that fetches the FAQ list from a caller-supplied URL as an Rx Single.
 */
package com.cysanix.settings.core.data

import com.cysanix.settings.core.model.ApiFaq

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface HelpService {

    @GET
    fun getFaqs(@Url faqsPath: String): Single<List<ApiFaq>>
}
