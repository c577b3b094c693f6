/*
 * Builds the videos index screen on real bridge, StreamCore and StreamPlay clients, all pointed at
 * one mock HTTP server whose dispatcher answers by path. The index article lists two feed blocks,
 * and each feed returns one video. StreamPlay returns one fixture whose media entry reports itself
 * live. Live-content polling is started before the view model is built and stopped after the tap.
 * The test waits until the live card and a carousel title are both on screen, taps the live card
 * and checks the navigation event it produces.
 */
package com.cysanix.football.burnley.videos

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The videos index shows what is live now above its video carousels, and a live card plays its stream. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class VideosIndexScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Builds one article JSON with a YouTube hero video whose sourceSystemId is the id prefixed
     * with yt-.
     */
    private fun video(id: String, title: String) =
        """{"id":"$id","clientId":"club","blocked":false,"content":[],
            "heroMedia":{"contentType":"video","title":"$title","sourceSystem":"YOUTUBE","sourceSystemId":"yt-$id"}}"""

    @Test
    fun showsTheLiveAndVideoCarouselsAndALiveCardPlays() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The index article's two feed blocks point to feed-1 and feed-2, and the next two
                // branches serve those feeds.
                val body = when {
                    path.startsWith("/v1/clients/club/articles/${BridgeData.VIDEOS_INDEX_ARTICLE_ID}") ->
                        """{"data":{"article":{"id":"index","clientId":"club","blocked":false,"content":[
                           {"id":"b1","contentType":"feed","title":"Highlights","content":"feed-1"},
                           {"id":"b2","contentType":"feed","title":"Interviews","content":"feed-2"}]}},"status":"ok"}"""
                    path.startsWith("/v1/feeds/feed-1/") -> """{"data":{"articles":[${video("v1", "Goals")}]},"status":"ok"}"""
                    path.startsWith("/v1/feeds/feed-2/") -> """{"data":{"articles":[${video("v2", "Manager")}]},"status":"ok"}"""
                    // The fixture's media entry gives a relative isLiveUrl. The next branch
                    // expects the live check at that path under the streamplay base.
                    path.startsWith("/streamplay/fixtures") ->
                        """{"fixtures":[{"id":1,"name":"Burnley v Luton","startDate":"2024-08-10T15:00:00Z",
                           "mediaData":[{"entryId":"entry-1","mediaType":"video","isLiveUrl":"islive/entry-1"}]}]}"""
                    path == "/streamplay/islive/entry-1" -> """{"isLive":true}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                // Any path not matched above, including everything under /video-gateway/, has
                // already returned a 404.
                return MockResponse().setBody(body)
            }
        }
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // The bridge is set up first, because the bridge repository passed to the use case below
        // is read from it.
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/").toString())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // StreamCore takes the activity as its context, so it can only be set up after the
        // activity is built.
        StreamCore.init(activity, "club", 7, false, dispatchers, { null }, server.url("/video-gateway/").toString())
        StreamPlay.init(dispatchers, StreamPlaySport.FOOTBALL, server.url("/streamplay/").toString())
        // The live-content helper reads fixtures through the StreamPlay data source, so StreamPlay
        // must be set up first.
        val liveContent = StreamPlayLiveContentHelper(dispatchers, StreamPlay.streamPlayDataSource)
        liveContent.startPolling(30)
        // One navigator is shared by the live-click use case, the media-click use case and the
        // view model, and the assertion reads it.
        val navigator = Navigator(dispatchers)
        val viewModel = VideosIndexViewModel(
            LoadVideosIndexItemsUseCase(LoadBridgeArticleByIdUseCase(ICBridge.bridgeRepository, dispatchers), dispatchers, "club"),
            dispatchers,
            OnLiveItemClickedUseCase(liveContent, navigator),
            MediaItemClickedUseCase(navigator),
            navigator,
            GetLiveStreamsWithPlaybackStateUseCase(liveContent),
        )
        ICImageLoaderCompose.init(CoilImageAdapter)
        activity.setContent { BurnleyTheme { VideosIndexScreen(viewModel) } }

        // Waits up to ten seconds for both the fixture name from StreamPlay and the first carousel
        // title, which the screen shows upper-cased.
        compose.waitUntil(10_000) {
            listOf("Burnley v Luton", "HIGHLIGHTS").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNodeWithText("Burnley v Luton").performClick()
        // Polling is stopped right after the tap, before the event is read.
        liveContent.stopPolling()

        // The expected event takes its entry id and title from the fixture's entryId and name.
        assertEquals(
            PlayStreamEvent("entry-1", "Burnley v Luton", null, true, null),
            runBlocking { navigator.navigationEventFlow.first() },
        )
    }
}
