/*
 * Initialises the Ticketing library with a MockWebServer base URL, a fixed token supplier,
 * WorkManager's synchronous test setup and unconfined dispatchers, then runs its use cases end to
 * end. The dispatcher records every request and answers by path: a list of three tickets in two
 * events, a transfer code, single tickets, redemption, and a set of error codes. The tests check
 * how events are grouped, the request bodies and headers, how server errors map to
 * RedeemTicketsException types, what a redemption stores, and the time window for match tickets.
 */
package com.cysanix.ticketing.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.ticketing.usecase.GetMatchTicketsUseCase
import com.cysanix.ticketing.core.domain.models.RedeemTicketsException
import com.cysanix.ticketing.core.domain.usecase.GenerateTicketTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.GetAllTicketEventsUseCase
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventFromTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.RedeemTicketTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.RefreshTicketsUseCase
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The ticketing library against a local server speaking its API, with Room and WorkManager as the app runs them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TicketingTest {

    /**
     * Each test instance gets its own server, shut down in tearDown, and setUp initialises
     * Ticketing again with that server's URL.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Every ticket's eventStart is two hours from now, and the match-ticket window is measured
     * from this kickoff.
     */
    private val kickoff = ZonedDateTime.now().plusHours(2)

    private fun ticket(id: String, event: String, match: String, state: String = "NOT_TRANSFERRED") =
        """{"id":"$id","status":"ACTIVE","metadata":{"matchId":"$match"},"eventStart":"$kickoff","eventName":"Match $event",
           "sourceSystem":"TM","sourceSystemId":"s-$id","sourceSystemEventId":"$event","season":false,"transferable":true,
           "transferState":{"status":"$state"},"barcode":"B$id","barcodeVisibilityWindow":0}"""

    private fun error(code: String) = MockResponse().setResponseCode(400).setBody("""{"data":"$code","message":"no: $code"}""")

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // Removing the base prefix and the query leaves the bare path that the branches
                // compare, so "/ticketing/v2/tickets?deviceId=x" becomes "v2/tickets".
                val path = request.path!!.removePrefix("/ticketing/").substringBefore('?')
                return when {
                    path == "v2/tickets" -> MockResponse().setBody(
                        """{"data":[${ticket("t1", "e1", "g1")},${ticket("t2", "e1", "g1")},${ticket("t3", "e2", "g2")}]}""")
                    // This branch must stay above the next one, because "v2/tickets/transfers"
                    // also starts with "v2/tickets/t" and would otherwise be answered as a ticket
                    // named "transfers".
                    path == "v2/tickets/transfers" -> MockResponse().setBody("""{"data":"ABC123"}""")
                    // Any other single-ticket path returns a ticket with that id in event e9,
                    // marked TRANSFERRED.
                    path.startsWith("v2/tickets/t") -> path.substringAfterLast('/').let {
                        MockResponse().setBody("""{"data":${ticket(it, "e9", "g9", "TRANSFERRED")}}""")
                    }
                    path == "v2/transfers" -> MockResponse().setBody("{}")
                    // GOOD lists transfer x2 (ticket t8) before transfer x1 (ticket t7).
                    path == "v2/transfers/code/GOOD" -> MockResponse().setBody(
                        """{"data":[{"id":"x2","code":"r2","ticket":${ticket("t8", "e9", "g9")}},{"id":"x1","code":"r1","ticket":${ticket("t7", "e9", "g9")}}]}""")
                    path == "v2/transfers/code/DELETED" -> error("TICKET_DELETED")
                    path == "v2/transfers/code/ASSIGNED" -> error("ticket_assigned")
                    path == "v2/transfers/code/EXPIRED" -> error("ticket_expired")
                    path == "v2/transfers/code/OLD" -> error("ticket_invalid_version")
                    // ODD sends an unrecognised data value; anything unmatched, such as MISSING,
                    // falls through to the 404 not_found answer.
                    path == "v2/transfers/code/ODD" -> error("other")
                    else -> MockResponse().setResponseCode(404).setBody("""{"data":"not_found","message":"Not found"}""")
                }
            }
        }
        // A synchronous executor runs enqueued work on the calling thread once its constraints are
        // met.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        Ticketing.init(context, "club", dispatchers, { "token" }, false, server.url("/ticketing/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * This is a getter, so each use builds a new RefreshTicketsUseCase on the current Ticketing
     * data source.
     */
    private val refreshTickets get() = RefreshTicketsUseCase(Ticketing.ticketsDataSource, dispatchers)

    @Test
    fun freshFetchRunsTheRefreshWorkerAndEmitsTheTicketsGroupedIntoEvents() = runBlocking {
        val workManager = WorkManager.getInstance(context)
        val events = GetAllTicketEventsUseCase(Ticketing.ticketsDataSource, dispatchers, workManager)(freshFetch = true)

        // A fresh fetch enqueues exactly one unique sync work, and the test driver marks its
        // constraints as met so that it runs now.
        val work = workManager.getWorkInfosForUniqueWork(GetAllTicketEventsUseCase.SYNC_ALL_TICKETS_WORK_NAME).get().single()
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)

        // Skips empty emissions and waits up to ten seconds for the tickets that the worker
        // stores.
        val grouped = withTimeout(10_000) { events.first { it.isNotEmpty() } }
        assertEquals(
            mapOf("e1" to listOf("t1", "t2"), "e2" to listOf("t3")),
            grouped.associate { it.sourceSystemEventId to it.tickets.map { t -> t.id }.sorted() }
        )
        // The token supplier's value is sent with a Bearer prefix on the ticket list request.
        assertEquals("Bearer token", requests.first { it.path!!.startsWith("/ticketing/v2/tickets?deviceId=") }.getHeader("Authorization"))
    }

    @Test
    fun transferCodeIsTheServersCodeForTheChosenTickets() = runBlocking {
        val code = GenerateTicketTransferCodeUseCase(Ticketing.ticketsDataSource, dispatchers, refreshTickets)(listOf("t1", "t2"))

        assertEquals("ABC123", code)
        // The chosen ticket ids are sent to the server as the ids array of the JSON body.
        assertEquals("""{"ids":["t1","t2"]}""", requests.first { it.path == "/ticketing/v2/tickets/transfers" }.body.readUtf8())
    }

    @Test
    fun transferCodeErrorsMapToTheirRedeemErrors() = runBlocking {
        val useCase = GetTicketEventFromTransferCodeUseCase(Ticketing.ticketsDataSource, dispatchers)
        // Each code's failure is reduced to its exception class, and the expected list pairs the
        // codes in order. For example, MISSING's 404 gives the not-found error, the lowercase
        // ticket_assigned gives already redeemed, and the unrecognised value gives the unknown
        // exception.
        val errors = listOf("MISSING", "DELETED", "ASSIGNED", "EXPIRED", "OLD", "ODD").map {
            runCatching { useCase(it) }.exceptionOrNull()!!::class
        }
        assertEquals(
            listOf(
                RedeemTicketsException.RedeemCodeIsNotFoundException::class,
                RedeemTicketsException.RedeemCodeContainsNoTicketsException::class,
                RedeemTicketsException.RedeemCodeHasAlreadyBeenRedeemedException::class,
                RedeemTicketsException.RedeemCodeHasExpiredException::class,
                RedeemTicketsException.RedeemIncorrectAppVersionException::class,
                RedeemTicketsException.RedeemUnknownException::class,
            ),
            errors
        )
    }

    @Test
    fun redeemingACodeRefreshesTheRedeemedTickets() = runBlocking {
        val (event, transfers) = GetTicketEventFromTransferCodeUseCase(Ticketing.ticketsDataSource, dispatchers)("GOOD")
        // The event holds t7 before t8, even though the server listed t8 first.
        assertEquals("e9" to listOf("t7", "t8"), event.sourceSystemEventId to event.tickets.map { it.id })

        RedeemTicketTransferCodeUseCase(Ticketing.ticketsDataSource, dispatchers, refreshTickets)(
            "GOOD", event.tickets.map { it.id }, transfers.map { it.id }
        )

        // Redemption posts the code together with the transfer ids, in the order the server gave
        // them.
        assertEquals("""{"code":"GOOD","ids":["x2","x1"]}""", requests.first { it.path == "/ticketing/v2/transfers" }.body.readUtf8())
        val stored = Ticketing.ticketsDataSource.getTicketsByEventIdFlow("TM", "e9").first()
        assertEquals(listOf("t7", "t8"), stored.map { it.id }.sorted())
    }

    @Test
    fun matchTicketsAreTheMatchsTicketsOnlyInsideTheWindowAroundKickoff() = runBlocking {
        // Syncs straight through the data source, with no worker, so the three listed tickets are
        // stored before the queries run.
        Ticketing.ticketsDataSource.syncAllTickets("Bearer token")
        val useCase = GetMatchTicketsUseCase(Ticketing.ticketsDataSource)

        // Kickoff is two hours ahead, and asking at that time finds g1's two tickets in event e1.
        // Asking at 11 hours after kickoff, or at 8 hours before it, gives null.
        val item = useCase("g1", LocalDateTime.now().plusHours(2)).first()!!
        assertEquals("e1" to listOf("t1", "t2"), item.eventId to item.tickets.map { it.id }.sorted())
        assertNull(useCase("g1", LocalDateTime.now().plusHours(13)).first())
        assertNull(useCase("g1", LocalDateTime.now().minusHours(6)).first())
    }
}
