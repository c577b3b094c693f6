/*
 * Sets up ticketing for the whole process. init stores the caller's client id, dispatchers and
 * token supplier, and reads the installation id. It then opens the ticketing database and builds
 * one Retrofit service each for tickets, waivers and memberships, all with the same base URL,
 * converter and RxJava 2 adapter. Each service is wrapped in a repository exposed as a read-only
 * property. init must run before any property or handleAuthTokenRequest is used, because lateinit
 * fields throw until they are set.
 */
package com.cysanix.ticketing.core

import android.content.Context
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.Installation
import com.cysanix.network2.core.ICNetwork
import com.cysanix.network2.core.utils.getTokenString
import com.cysanix.ticketing.core.data.MembershipsRepository
import com.cysanix.ticketing.core.data.TicketsRepository
import com.cysanix.ticketing.core.data.WaiverRepository
import com.cysanix.ticketing.core.data.api.MembershipService
import com.cysanix.ticketing.core.data.api.TicketingService
import com.cysanix.ticketing.core.data.api.WaiverService
import com.cysanix.ticketing.core.data.db.TicketingDatabase
import com.cysanix.ticketing.core.domain.MembershipsDataSource
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.WaiverDataSource
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object Ticketing {

    const val BASE_URL = "https://tickets.ticketvendor.example/"
    const val STAGE_BASE_URL = "https://tickets-stage.ticketvendor.example/"

    /**
     * Set only by init. handleAuthTokenRequest calls it on the io dispatcher.
     */
    private lateinit var authTokenHandler: suspend () -> String

    internal lateinit var deviceId: String
    internal lateinit var clientId: String
    internal lateinit var dispatchers: CoroutineDispatchers

    /**
     * Only init assigns the data sources. Reading one before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketsDataSource: TicketsDataSource
        private set

    lateinit var membershipsDataSource: MembershipsDataSource
        private set

    lateinit var waiverDataSource: WaiverDataSource
        private set

    /**
     * baseUrl defaults from staging: staging = true gives STAGE_BASE_URL, and false gives
     * BASE_URL. An explicit baseUrl overrides both. Calling init again reassigns every stored
     * field and data source.
     */
    fun init(
        appContext: Context,
        clientId: String,
        dispatchers: CoroutineDispatchers,
        authTokenHandler: suspend () -> String,
        staging: Boolean,
        baseUrl: String = if (staging) STAGE_BASE_URL else BASE_URL
    ) {
        this.authTokenHandler = authTokenHandler
        this.dispatchers = dispatchers
        this.clientId = clientId
        this.deviceId = Installation.id(appContext.filesDir)

        // The tickets and memberships repositories take DAOs from this one database. The waiver
        // repository takes none.
        val database = TicketingDatabase.buildDatabase(appContext)

        // The default client is only rebuilt when extra interceptors are given
        val ticketsInterceptors = emptyList<Interceptor>()
        val ticketsClient: OkHttpClient = if (ticketsInterceptors.isNotEmpty()) {
            // newBuilder copies the shared client's settings, so the added interceptors apply to
            // this service only and not to ICNetwork.defaultClient.
            ICNetwork.defaultClient.newBuilder().apply {
                ticketsInterceptors.forEach { addInterceptor(it) }
            }.build()
        } else {
            ICNetwork.defaultClient
        }
        // Retrofit rejects a base URL that does not end in "/". Both built-in URLs end in one.
        val ticketsService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(ticketsClient)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TicketingService::class.java)
        ticketsDataSource = TicketsRepository(
            ticketsService,
            database.ticketsDao(),
            database.clientConfigDao(),
            dispatchers
        )

        // Waivers follow the tickets pattern: an empty list keeps the shared default client.
        val waiverInterceptors = emptyList<Interceptor>()
        val waiverClient: OkHttpClient = if (waiverInterceptors.isNotEmpty()) {
            ICNetwork.defaultClient.newBuilder().apply {
                waiverInterceptors.forEach { addInterceptor(it) }
            }.build()
        } else {
            ICNetwork.defaultClient
        }
        val waiverService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(waiverClient)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(WaiverService::class.java)
        // The waiver repository gets no DAO, so waivers are not stored in the ticketing database.
        waiverDataSource = WaiverRepository(waiverService, dispatchers)

        // Memberships follow the same client selection as tickets and waivers.
        val membershipsInterceptors = emptyList<Interceptor>()
        val membershipsClient: OkHttpClient = if (membershipsInterceptors.isNotEmpty()) {
            ICNetwork.defaultClient.newBuilder().apply {
                membershipsInterceptors.forEach { addInterceptor(it) }
            }.build()
        } else {
            ICNetwork.defaultClient
        }
        val membershipsService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(membershipsClient)
            .addConverterFactory(ICNetwork.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MembershipService::class.java)
        // The memberships repository reads and writes through its own DAO from the shared
        // database.
        this.membershipsDataSource = MembershipsRepository(
            membershipsService,
            database.membershipDao(),
            dispatchers
        )
    }

    /**
     * Runs the app's token supplier on the io dispatcher and returns its result passed through
     * getTokenString. If the supplier throws, withContext rethrows the exception to the caller.
     */
    suspend fun handleAuthTokenRequest(): String {
        return withContext(dispatchers.io) {
            authTokenHandler().getTokenString()
        }
    }
}
