/*
 * Declares the CMS endpoints as Retrofit suspend functions, each making one HTTP call. Path values
 * fill the braces in the URL. Filters that the data source takes as lists or locales arrive here
 * as single strings. Every call except trackImpressions answers with the BridgeApiNetworkResponse
 * wrapper around its payload, and the article and campaign payloads are the kinds of input
 * ArticleMapper and CampaignMapper take.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCampaign
import com.cysanix.bridge.core.data.models.BridgeApiForm
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The CMS API. A null query parameter is left out; the token, when there is one, authorises. */
internal interface BridgeService {

    /**
     * summary is a non-null Boolean, so it is always sent as true or false. A null cacheControl
     * drops the Cache-Control header; otherwise its value goes out as given, so each call can
     * choose its own caching.
     */
    @GET("v1/clients/{clientId}/articles/{articleId}")
    suspend fun getArticle(
        @Path("clientId") clientId: String,
        @Path("articleId") articleId: String,
        @Header("Authorization") authToken: String?,
        @Query("summary") summary: Boolean,
        @Header("Cache-Control") cacheControl: String?,
    ): BridgeApiNetworkResponse<BridgeApiCmsArticleResponse>

    /**
     * Only language, singlePage, page and size are always sent. Every other filter is left out
     * when null, so a call that passes only those four asks for an unfiltered page.
     */
    @GET("v1/clients/{clientId}/articles")
    suspend fun getArticles(
        @Path("clientId") clientId: String,
        @Header("Authorization") authToken: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("linkedIdsOperator") linkedIdsOperator: String?,
        @Query("articleIds") articleIds: String?,
        @Query("categoryId") categoryId: String?,
        @Query("tags") tags: String?,
        @Query("excludedTags") excludedTags: String?,
        @Query("language") language: String,
        @Query("fallbackLanguages") fallbackLanguages: String?,
        @Query("singlePage") singlePage: Boolean,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("fields") fields: String?,
    ): BridgeApiNetworkResponse<BridgeApiCmsArticlesResponse>

    /**
     * Addressed by feed id alone, with no client id in the path, yet it answers with the same
     * response type as getArticles.
     */
    @GET("v1/feeds/{feedId}/articles")
    suspend fun getFeedArticles(
        @Path("feedId") feedId: String,
        @Header("Authorization") authToken: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("language") language: String,
    ): BridgeApiNetworkResponse<BridgeApiCmsArticlesResponse>

    /**
     * Unlike getArticles, page and size are nullable here, so either can be left out of the query;
     * type and language are always sent.
     */
    @GET("v1/clients/{clientId}/polls")
    suspend fun getPolls(
        @Path("clientId") clientId: String,
        @Header("Authorization") authToken: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("pollIds") pollIds: String?,
        @Query("type") type: String,
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("language") language: String,
    ): BridgeApiNetworkResponse<List<BridgeApiPoll>>

    /**
     * Fetches one poll by id, with no language parameter, unlike getPolls.
     */
    @GET("v1/clients/{clientId}/polls/{pollId}")
    suspend fun getPoll(
        @Path("clientId") clientId: String,
        @Path("pollId") pollId: String,
        @Header("Authorization") authToken: String?,
    ): BridgeApiNetworkResponse<BridgeApiPoll>

    /** Answers with the poll as it stands after the vote. */
    @POST("v1/clients/{clientId}/polls/{pollId}/votes")
    suspend fun vote(
        @Path("clientId") clientId: String,
        @Path("pollId") pollId: String,
        @Header("Authorization") authToken: String?,
        @Body answer: BridgeApiPollAnswer,
    ): BridgeApiNetworkResponse<BridgeApiPoll>

    @GET("v1/clients/{clientId}/forms/{formId}")
    suspend fun getForm(
        @Path("clientId") clientId: String,
        @Path("formId") formId: String,
        @Header("Authorization") authToken: String?,
    ): BridgeApiNetworkResponse<BridgeApiForm>

    /**
     * The campaigns come back as a bare list inside data. category, linkedIds and size each drop
     * out of the query when null.
     */
    @GET("v1/clients/{clientId}/pcbs")
    suspend fun getPcbs(
        @Path("clientId") clientId: String,
        @Header("Authorization") authToken: String?,
        @Query("category") category: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("size") size: Int?,
    ): BridgeApiNetworkResponse<List<BridgeApiCampaign>>

    /**
     * Sends no Authorization header and declares no return value, so no response payload is read.
     * The body lists the ids of the blocks that were shown.
     */
    @POST("v1/clients/{clientId}/pcbs/{campaignId}/impressions")
    suspend fun trackImpressions(
        @Path("clientId") clientId: String,
        @Path("campaignId") campaignId: String,
        @Body impressions: BridgeApiImpressions,
    )
}

/** The blocks of a promoted campaign that were shown. */
@Serializable
internal class BridgeApiImpressions(val blockIds: List<String>)
