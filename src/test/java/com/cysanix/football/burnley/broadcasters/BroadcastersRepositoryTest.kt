/*
 * Serves one canned broadcasting-schedule page from a MockWebServer and checks that the repository
 * keeps only the broadcasters of the entry whose alt id matches the fixture, in their listed
 * order. It also checks the request's path, query and header.
 */
package com.cysanix.football.burnley.broadcasters

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule
import com.cysanix.football.burnley.broadcasters.domain.Broadcaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The match cards show who broadcasts a fixture, from the broadcasting schedule of its day. */
class BroadcastersRepositoryTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun picksTheBroadcastersOfTheFixture() = runBlocking {
        // The first entry, g999, belongs to another fixture and has to be dropped; g123 matches
        // the fixture 123 passed below.
        server.enqueue(MockResponse().setBody(
            """{"content":[{"fixture":{"altIds":{"opta":"g999"}},"broadcasters":[{"name":"Other"}]},
                           {"fixture":{"altIds":{"opta":"g123"}},"broadcasters":[{"name":"Sky Sports"},{"name":"Radio"}]}]}"""
        ))
        // Unconfined dispatchers start the repository's work on the calling thread inside
        // runBlocking.
        val repository = BroadcastersRepository(
            BroadcastersModule.provideBroadcastersService(server.url("/").toString()),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        val broadcasters = repository.getBroadcastersForFixture(123, 43, 1, LocalDate.of(2024, 8, 10))

        assertEquals(listOf(Broadcaster("Sky Sports"), Broadcaster("Radio")), broadcasters)
        val request = server.takeRequest()
        // Fixture 123, team 43 and competition 1 become the query's teams=43 and comps=1; the
        // single date fills both startDate and endDate, so only that day is asked for.
        assertEquals("/football/broadcasting-schedule/fixtures?altIds=true&startDate=2024-08-10&endDate=2024-08-10&comps=1&teams=43&pageSize=500", request.path)
        // The account header comes from the service built by the module, not from the repository.
        assertEquals("premierleague", request.getHeader("account"))
    }
}
