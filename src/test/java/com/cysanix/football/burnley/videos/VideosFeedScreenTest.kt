/*
 * Drives the videos feed screen against a mock HTTP server standing in for the bridge backend and
 * checks both what it shows and which feed pages it requests. A helper wires a real view model
 * from the bridge use cases and puts the screen in a Robolectric activity. One test taps a video
 * and reads the navigation event that results. The other switches the filter, pulls to refresh and
 * scrolls to the page end, then counts the recorded request paths to confirm that only the chosen
 * feed was refreshed and paged.
 */
package com.cysanix.football.burnley.videos

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayYouTubeVideoEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.videos.entities.VideosFilterItem
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The videos feed screen lists the feed's videos, a tapped video plays, and a chosen filter's feed is the one refreshed and paged. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class VideosFeedScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Unconfined dispatchers run each coroutine on the caller's thread, so the use cases need no
     * test scheduler.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * The same navigator goes into the view model's click use case and is read in the assertions,
     * so events from a tap reach the test.
     */
    private val navigator = Navigator(dispatchers)

    /** The screen for the highlights feed, its view model reading [server]. */
    private fun showHighlights(): VideosFeedViewModel {
        // The bridge is set up on every call because each test instance has its own MockWebServer
        // with its own URL.
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/").toString())
        val bridge = ICBridge.bridgeRepository
        val viewModel = VideosFeedViewModel(
            LoadVideosIndexItemsUseCase(LoadBridgeArticleByIdUseCase(bridge, dispatchers), dispatchers, "club"),
            LoadFeedArticlesUseCase(bridge, dispatchers),
            MediaItemClickedUseCase(navigator),
            LoadPcbByCategoryUseCase(bridge, dispatchers),
            dispatchers,
            "club",
        )
        // The image loader is initialised before the content is set, since the screen's cards load
        // images through it.
        ICImageLoaderCompose.init(CoilImageAdapter)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { VideosFeedScreen("highlights", "Highlights", viewModel) }
        }
        return viewModel
    }

    @Test
    fun listsTheVideosAndATapPlaysOne() {
        // Only the first page of the highlights feed gets a body. Every other path gets a 404.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path!!.startsWith("/v1/feeds/highlights/articles?page=0")) MockResponse().setBody(
                    """{"data":{"articles":[{"id":"v1","clientId":"club","blocked":false,"content":[],
                       "heroMedia":{"contentType":"video","title":"Match highlights","sourceSystem":"YOUTUBE","sourceSystemId":"yt-1"}}]},"status":"ok"}""",
                ) else MockResponse().setResponseCode(404)
        }
        showHighlights()

        // Loading goes over HTTP, so the test polls for up to five seconds until the title
        // appears.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Match highlights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Match highlights").performClick()

        // The first event on the navigator's flow should carry the article's sourceSystemId.
        assertEquals(PlayYouTubeVideoEvent("yt-1"), runBlocking { navigator.navigationEventFlow.first() })
    }

    @Test
    fun aPullAndTheNextPageKeepToTheChosenFilter() {
        // MockWebServer calls dispatch on its own thread while the test counts the paths, so a
        // concurrent list is used.
        val asked = CopyOnWriteArrayList<String>()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                val path = request.path!!.also { asked += it }
                val ids = when {
                    // Page 0 of goals holds ten videos, g1 to g10, and page 1 holds only g11.
                    // Highlights page 0 holds v1, any other feed is empty, and any other path gets
                    // a 404.
                    path.startsWith("/v1/feeds/goals/articles?page=0") -> (1..10).map { "g$it" }
                    path.startsWith("/v1/feeds/goals/articles?page=1") -> listOf("g11")
                    path.startsWith("/v1/feeds/highlights/articles?page=0") -> listOf("v1")
                    path.startsWith("/v1/feeds/") -> emptyList()
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"data":{"articles":[${ids.joinToString(",") {
                    """{"id":"$it","clientId":"club","blocked":false,"content":[],"heroMedia":{"contentType":"video","title":"Video $it","sourceSystem":"YOUTUBE","sourceSystemId":"yt-$it"}}"""
                }}]},"status":"ok"}""")
            }
        }
        val viewModel = showHighlights()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Video v1").fetchSemanticsNodes().isNotEmpty() }
        // The filter is changed only after v1 shows, so the highlights load has finished first.
        viewModel.changeFilter(VideosFilterItem("goals", "Goals"))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Video g1").fetchSemanticsNodes().isNotEmpty() }

        // Swiping down on the scrollable list is the pull gesture. The wait calls waitForIdle on
        // each poll and ends once goals page 0 has been asked for twice, once for the first load
        // and once for the refresh.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        compose.waitUntil(5_000) { compose.waitForIdle(); asked.count { it.startsWith("/v1/feeds/goals/articles?page=0") } == 2 }
        // Index 9 is the tenth and last item of goals page 0, so reaching it should fetch page 1,
        // whose g11 then appears.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(9)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Video g11").fetchSemanticsNodes().isNotEmpty() }

        assertEquals("Goals", viewModel.viewState.value.title)
        // Highlights is requested only once, by the first load, so neither the refresh nor the
        // paging went back to the old feed.
        assertEquals(1, asked.count { it.startsWith("/v1/feeds/highlights/") })
    }
}
