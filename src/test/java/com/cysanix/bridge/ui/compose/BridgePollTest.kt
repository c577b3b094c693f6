/*
 * Tests the poll sheet's view model end to end against a mock server, and the date rules that give
 * a poll its status. The first test loads a poll, selects an option and votes. It then waits on
 * the view state and then on the analytics event the vote sends. The second test checks status at
 * moments before, inside and after validFrom, validTo and publishResultDate.
 */
package com.cysanix.bridge.ui.compose

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.analytics.core.domain.AnalyticsDataSource
import com.cysanix.analytics.core.domain.models.AnalyticsEvent
import com.cysanix.analytics.core.domain.models.PollVoteAnalyticsEvent
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadPollBlockUseCase
import com.cysanix.bridge.ui.compose.blocks.BridgePollStatus
import com.cysanix.bridge.ui.compose.blocks.status
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Voting in a poll sheet, through the CMS client, and when a poll takes votes. */
class BridgePollTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * selected sets only o2's flag. The load response passes false and the vote response true,
     * splitting votes as in the repository test.
     */
    private fun pollJson(votes: Int, second: Int, selected: Boolean) = """{"data":{"id":"p1","type":"MANUAL","label":"Goal of the month","votes":$votes,
        "showNumberOfVotes":true,"publishDate":"2024-01-01T00:00:00Z","validFrom":"2024-01-01T00:00:00Z","validTo":"2099-01-01T00:00:00Z","shareable":true,"uiConfig":{"layout":"VERTICAL","optionImageOrientation":"SQUARE"},
        "options":[{"id":"o1","label":"One","uiIndex":0,"votes":${votes - second},"selected":false},
                   {"id":"o2","label":"Two","uiIndex":1,"votes":$second,"selected":$selected}]},"status":"ok"}"""

    @After
    fun stop() = server.shutdown()

    @Test
    fun aVoteGoesToTheServerAndTheSheetShowsTheResults() = runBlocking {
        val votes = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // The vote body is read here on the server's thread before the test reads votes,
                // after the results state arrives.
                request.path!!.endsWith("/votes") -> MockResponse().setBody(pollJson(11, 6, true)).also { votes += request.body.readUtf8() }
                request.path!!.startsWith("/v1/clients/club/polls/p1") -> MockResponse().setBody(pollJson(10, 5, false))
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Positional arguments: files directory, auth handler, dispatchers, logging off, no bridge
        // components, and the mock server URL.
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/").toString())
        val sent = mutableListOf<AnalyticsEvent>()
        // Stands in for the analytics service and keeps whatever the use case sends.
        val analytics = object : AnalyticsDataSource {
            override suspend fun sendEvents(events: List<AnalyticsEvent>) { sent += events }
        }
        val viewModel = BridgePollViewModel(
            dispatchers, ICBridge.bridgeRepository, LoadPollBlockUseCase(ICBridge.bridgeRepository, dispatchers), SendAnalyticsEventsUseCase(analytics),
        )

        viewModel.loadPoll("club", "p1")
        // Waits up to five seconds for the loaded poll. Before a vote, results stay hidden.
        withTimeout(5_000) { viewModel.viewState.first { it.poll != null } }
        assertFalse(viewModel.viewState.value.showResults)
        // The option is selected first, and vote sends that choice.
        viewModel.selectOption("o2")
        viewModel.vote()
        // Waits for the post-vote state. The response counts become 5 and 6, and voting is no
        // longer offered.
        val state = withTimeout(5_000) { viewModel.viewState.first { it.showResults } }

        assertEquals(listOf("""{"answerId":"o2"}"""), votes)
        assertEquals(listOf(5, 6), state.poll!!.options.map { it.votes })
        assertFalse(state.canVote)
        // Analytics arrive apart from the state update, so this checks every 10 ms and fails after
        // five seconds.
        withTimeout(5_000) { while (sent.isEmpty()) delay(10) }
        // One vote event carrying the poll and option ids is expected; toList copies the list
        // before comparing.
        assertEquals(listOf<AnalyticsEvent>(PollVoteAnalyticsEvent("p1", "o2")), sent.toList())
    }

    @Test
    fun aPollIsPendingThenOpenThenClosedUntilItsResultsAreOut() {
        // now is fixed, and status reads only the moment passed to it, so the result does not
        // depend on the clock.
        val now = LocalDateTime.of(2025, 5, 10, 12, 0)
        val poll = ContentBlock.PollBlock(
            "b1", "club", "p1", null, null, emptyList(), 0, true,
            validFrom = now.minusDays(1), validTo = now.plusDays(1), publishResultDate = now.plusDays(2),
            imageUrl = null, sponsorImageUrl = null, shareable = false,
        )

        // Two days before, the poll is pending; at now it is open. At validTo exactly it is
        // already closed, and at publishResultDate it shows results.
        assertEquals(BridgePollStatus.PENDING, poll.status(now.minusDays(2)))
        assertEquals(BridgePollStatus.OPEN, poll.status(now))
        assertEquals(BridgePollStatus.CLOSED, poll.status(now.plusDays(1)))
        assertEquals(BridgePollStatus.RESULTS, poll.status(now.plusDays(2)))
        // With no publishResultDate, results show as soon as the poll closes, here at validTo.
        assertEquals(BridgePollStatus.RESULTS, poll.copy(publishResultDate = null).status(now.plusDays(1)))
    }
}
