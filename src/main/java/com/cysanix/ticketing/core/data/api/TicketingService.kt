/*
 * Declares the Retrofit endpoints for tickets, transfer codes, linked accounts, client
 * configuration and ticket NFC passes, each sending the token as the Authorization header. Most
 * calls return a NetworkResponse envelope. Redeem, delete and alias update return nothing. Loading
 * tickets from a transfer code returns the raw Retrofit Response, so the caller can read the HTTP
 * status along with the body.
 */
package com.cysanix.ticketing.core.data.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.core.data.api.models.ApiAccountLinkResponse
import com.cysanix.ticketing.core.data.api.models.ApiAvailableAccountLink
import com.cysanix.ticketing.core.data.api.models.ApiLinkAccountUpdateAliasBody
import com.cysanix.ticketing.core.data.api.models.ApiLinkedAccount
import com.cysanix.ticketing.core.data.api.models.ApiNFCPass
import com.cysanix.ticketing.core.data.api.models.ApiPendingAccount
import com.cysanix.ticketing.core.data.api.models.ApiTicket
import com.cysanix.ticketing.core.data.api.models.ApiTicketAccountLinkBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketRedeemBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketTransferBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketingClientConfig
import com.cysanix.ticketing.core.data.api.models.ApiTransferTicket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TicketingService {
    /**
     * The device id is sent as the deviceId query parameter alongside the token, as it is for the
     * single-ticket load below.
     */
    @GET("v2/tickets")
    suspend fun loadTickets(
        @Header("Authorization") authToken: String,
        @Query("deviceId") deviceId: String
    ): NetworkResponse<List<ApiTicket>>

    @GET("v2/tickets/{ticketId}")
    suspend fun loadTicket(
        @Header("Authorization") authToken: String,
        @Path("ticketId") ticketId: String,
        @Query("deviceId") deviceId: String
    ): NetworkResponse<ApiTicket>

    /**
     * The generated code comes back as a plain String payload inside the envelope.
     */
    @POST("v2/tickets/transfers")
    suspend fun generateTransferCode(
        @Header("Authorization") authToken: String,
        @Body body: ApiTicketTransferBody
    ): NetworkResponse<String>

    /**
     * With no return type, a successful call yields nothing, and a non-2xx answer surfaces as an
     * exception thrown from the suspend call.
     */
    @POST("v2/transfers")
    suspend fun redeemTransferCode(
        @Header("Authorization") authToken: String,
        @Body body: ApiTicketRedeemBody
    )

    /**
     * Wrapping in Response means a non-2xx answer does not throw. The caller must check
     * isSuccessful and may get a null body.
     */
    @GET("v2/transfers/code/{code}")
    suspend fun loadTicketsFromTransferCode(
        @Header("Authorization") authToken: String,
        @Path("code") code: String
    ): Response<NetworkResponse<List<ApiTransferTicket>>>

    /**
     * This shares the path v1/account/link/me with loadLinkedAccounts, and only the POST versus
     * GET method tells them apart.
     */
    @POST("v1/account/link/me")
    suspend fun linkAccount(
        @Header("Authorization") authToken: String,
        @Body body: ApiTicketAccountLinkBody
    ): NetworkResponse<ApiAccountLinkResponse>

    @DELETE("v1/account/link/{accountId}")
    suspend fun deleteLinkAccount(
        @Header("Authorization") authToken: String,
        @Path("accountId") accountId: String
    )

    @GET("v1/account/link/me")
    suspend fun loadLinkedAccounts(
        @Header("Authorization") authToken: String
    ): NetworkResponse<List<ApiLinkedAccount>>

    @GET("v1/account/link/pending")
    suspend fun loadPendingLinkAccounts(
        @Header("Authorization") authToken: String
    ): NetworkResponse<List<ApiPendingAccount>>

    /**
     * PUT on the same path that deleteLinkAccount removes. The new alias travels in the body and
     * nothing is returned.
     */
    @PUT("v1/account/link/{accountId}")
    suspend fun updateLinkAccountAlias(
        @Header("Authorization") authToken: String,
        @Path("accountId") accountId: String,
        @Body body: ApiLinkAccountUpdateAliasBody
    )

    @GET("v1/clients/{clientId}")
    suspend fun loadClientConfig(
        @Header("Authorization") authToken: String,
        @Path("clientId") clientId: String
    ): NetworkResponse<ApiTicketingClientConfig>

    /**
     * The email goes out as a query string parameter, which Retrofit URL-encodes.
     */
    @GET("v1/account/link/available")
    suspend fun loadAvailableAccountLinks(
        @Header("Authorization") authToken: String,
        @Query("email") email: String
    ): NetworkResponse<List<ApiAvailableAccountLink>>

    /**
     * The platform query is fixed to ANDROID.
     */
    @GET("v1/tickets/{ticketId}/passes?platform=ANDROID")
    suspend fun getTicketNFCPass(
        @Header("Authorization") authToken: String, @Path("ticketId") ticketId: String
    ): NetworkResponse<ApiNFCPass>
}
