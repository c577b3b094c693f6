/*
 * Builds StreamPlayLiveContentHelper over the StreamPlay data source, pointed at a MockWebServer
 * that serves the fixtures and each entry's "is live" answer. The helper is started with
 * startPolling. Its state is read through GetLiveStreamsWithPlaybackStateUseCase or
 * liveStreamState, and polling stops once the awaited value arrives. The first test checks how
 * fixtures and is-live answers become LiveItems and the opta-id map. The second makes the first
 * fixtures request fail and expects a later poll to fill the state.
 */
package com.cysanix.video.streamamg.streamplay

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.utils.toStringsMap
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The StreamPlay fixtures and each entry's "is live" answer become the live items of the carousels. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class StreamPlayLiveContentHelperTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** The helper as the app builds it, on this test's server. */
    private fun helperOnTheServer(): StreamPlayLiveContentHelper {
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        StreamCore.init(ApplicationProvider.getApplicationContext(), "club", 7, false, dispatchers, { null })
        // The trailing slash matters: the stub StreamPlayCall adds "fixtures" as a path segment,
        // and Retrofit needs a base URL ending in "/" to resolve the relative is-live URLs.
        StreamPlay.init(dispatchers, StreamPlaySport.FOOTBALL, server.url("/streamplay/").toString())
        return StreamPlayLiveContentHelper(dispatchers, StreamPlay.streamPlayDataSource)
    }

    /**
     * isLiveUrl is relative, "islive/<entryId>", so it resolves to /streamplay/islive/<entryId> on
     * this server.
     */
    private fun media(entryId: String, type: String) =
        """{"entryId":"$entryId","mediaType":"$type","isLiveUrl":"islive/$entryId"}"""

    @Test
    fun theIsLiveAnswersMakeTheLiveState() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            // The fixtures path must match exactly, query order included. Any other path, such as
            // islive/v1 or islive/a1, gets the default isLive true.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/streamplay/fixtures?partner=7&sport=football" -> MockResponse().setBody(
                    """{"fixtures":[
                       {"id":1,"name":"Burnley v Luton","startDate":"2024-08-10T15:00:00Z","externalIds":{"optaFixtureId":"100"},
                        "mediaData":[${media("v1", "video")},${media("a1", "audio")}]},
                       {"id":2,"name":"Burnley v Leeds","startDate":"2024-08-17T15:00:00Z","externalIds":{"optaFixtureId":"200"},
                        "mediaData":[${media("v2", "video")}]}]}""",
                )
                "/streamplay/islive/v2" -> MockResponse().setBody("""{"isLive":false}""")
                else -> MockResponse().setBody("""{"isLive":true}""")
            }
        }
        val helper = helperOnTheServer()

        helper.startPolling(30)
        // first { it.isNotEmpty() } skips an initial empty list and suspends until a poll has
        // produced items.
        val items = GetLiveStreamsWithPlaybackStateUseCase(helper)().first { it.isNotEmpty() }
        helper.stopPolling()

        // Items follow fixture order and, within a fixture, media order: v1 and a1, then v2. Only
        // v2's is-live path answers false.
        assertEquals(
            listOf(Triple("v1", LiveItem.Type.VIDEO, true), Triple("a1", LiveItem.Type.AUDIO, true), Triple("v2", LiveItem.Type.VIDEO, false)),
            items.map { Triple(it.entryId, it.type, it.isLive) },
        )
        // The map holds only opta id "100" with its audio entry "a1". Fixture 2 ("200"), whose
        // only entry is a video that is not live, does not appear.
        assertEquals(mapOf("100" to "a1"), helper.liveStreamState.value.toStringsMap())
    }

    @Test
    fun aFailedPollIsSkippedAndTheNextOneLoads() = runBlocking {
        // Counts fixtures requests across polls; the post-increment makes only the first one
        // (count 0) answer 500.
        var fixturesAsked = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/streamplay/fixtures") && fixturesAsked++ == 0 -> MockResponse().setResponseCode(500)
                request.path!!.startsWith("/streamplay/fixtures") -> MockResponse().setBody(
                    """{"fixtures":[{"id":1,"name":"Burnley v Luton","startDate":"2024-08-10T15:00:00Z","externalIds":{"optaFixtureId":"100"},
                       "mediaData":[${media("a1", "audio")}]}]}""",
                )
                else -> MockResponse().setBody("""{"isLive":true}""")
            }
        }
        val helper = helperOnTheServer()

        helper.startPolling(1)
        // The timeout makes the test fail, rather than hang, if no poll after the failed one fills
        // the state.
        val state = withTimeout(10_000) { helper.liveStreamState.first { it.liveStreams.isNotEmpty() } }
        helper.stopPolling()

        // The second fixtures answer holds fixture 1 with only audio entry a1, which is live, so
        // the map matches the first test's.
        assertEquals(mapOf("100" to "a1"), state.toStringsMap())
    }
}
