/*
 * Checks the events client against a mock server with one queued response. The list keeps its
 * order, each status string becomes a status of one sport or null, and the request carries
 * filters, sort and paging as query parameters.
 */
package com.cysanix.bridge.events.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.events.core.domain.entities.EventStatus
import com.cysanix.bridge.events.core.domain.entities.SquadType
import com.cysanix.bridge.events.core.domain.entities.StatusGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Club events (fixtures and results of other squads) from the CMS events server. */
class BridgeEventsRepositoryTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * status is written as a quoted JSON string, or as a bare null when none is given.
     */
    private fun event(id: String, status: String?) = """
        {"id":"$id","sport":"football","date":"2024-08-10T15:00:00Z","status":${status?.let { "\"$it\"" }},
         "homeTeam":{"id":"h","clientId":"c","name":"Burnley"},"awayTeam":{"id":"a","clientId":"c","name":"Luton"},
         "competition":{"id":"comp","clientId":"c","name":"League"},
         "season":{"id":"s","clientId":"c","name":"2024","startDate":"2024-08-01","endDate":"2025-05-31"}}
    """

    @Test
    fun mapsTheEventListWithEachStatus() = runBlocking {
        // Two statuses match a known value, one of each sport, and Odd matches none.
        server.enqueue(MockResponse().setBody("""{"data":[${event("1", "FullTime")},${event("2", "result")},${event("3", "Odd")}]}"""))
        // The queued body is taken by the first request, which the repository call below makes.
        ICBridgeEvents.init(
            clientId = "club",
            isStage = false,
            baseUrl = server.url("/").toString(),
            dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        val events = ICBridgeEvents.bridgeEventsRepository.getEvents(
            teamIds = listOf("t1"),
            squadType = SquadType.Football.Women,
            statusGroups = listOf(StatusGroup.Results),
            size = 20,
        )

        // An unknown status does not drop the event; the event is kept with a null status.
        assertEquals(listOf("1", "2", "3"), events.map { it.id })
        assertEquals(EventStatus.Football.FullTime, events[0].status)
        assertEquals(EventStatus.Rugby.Result, events[1].status)
        assertNull(events[2].status)
        assertEquals("Burnley", events[0].homeTeam.name)
        val request = server.takeRequest()
        // SquadType.Football.Women is sent as WomensTeam, and sort and page 0 are added without
        // being passed in.
        assertEquals(
            "/v2/public/clients/club/events?teamId=t1&squadType=WomensTeam&statusGroup=Results&sort=-date&page=0&size=20",
            request.path,
        )
    }
}
