/*
 * Builds a NewsFeedViewModel over ICBridge, which is pointed at a MockWebServer, and composes
 * NewsFeedScreen for the club-news feed. The first test loads a page of ten articles. Its
 * next-page request fails once, then a retry returns one repeated and one new article, and the
 * test expects eleven unique items plus the other feed as the only filter. The second test
 * switches to the academy filter, then pulls to refresh and pages. It checks that only academy
 * requests follow and that club-news is fetched once.
 */
package com.cysanix.football.burnley.news

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.news.entities.NewsFeedItem
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.concurrent.CopyOnWriteArrayList

/** The news feed screen: a page of articles, the other feeds as filters, the next page appended once each, and a chosen filter's feed the one refreshed and paged. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NewsFeedScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()
    /**
     * Unconfined dispatchers run view-model coroutines on the calling thread until they first
     * suspend.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * Each article's hero title, "Story <id>", is the text the tests wait for on screen.
     */
    private fun article(id: String) =
        """{"id":"$id","clientId":"club","publishDate":"2024-08-10T15:00:00Z","blocked":false,"heroMedia":{"contentType":"image","title":"Story $id"},"content":[]}"""

    @After
    fun stop() = server.shutdown()

    /** The screen for the club news feed, its view model reading [server]. */
    private fun showClubNews(): NewsFeedViewModel {
        // Re-initialises ICBridge for each test, with the temporary folder, a fixed bearer token
        // and the mock server as base URL.
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/").toString())
        val bridge = ICBridge.bridgeRepository
        val viewModel = NewsFeedViewModel(
            LoadNewsIndexItemsUseCase(LoadBridgeArticleByIdUseCase(bridge, dispatchers), dispatchers, "club"),
            LoadFeedArticlesUseCase(bridge, dispatchers),
            dispatchers,
            MediaItemClickedUseCase(Navigator(dispatchers)),
            LoadPcbByCategoryUseCase(bridge, dispatchers),
            "club",
        )

        ICImageLoaderCompose.init(CoilImageAdapter)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { NewsFeedScreen("club-news", "Club news", viewModel) }
        }
        return viewModel
    }

    @Test
    fun showsAPageWithItsFiltersAndAppendsTheNextPageWithoutRepeats() {
        // Counts requests for page 1. The first one is answered with 500.
        var pageOneAsked = 0
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val articles = when {
                    // Page 0 holds n1 to n10.
                    path.startsWith("/v1/feeds/club-news/articles?page=0") -> (1..10).map { "n$it" }
                    // The first ask for the next page fails.
                    path.startsWith("/v1/feeds/club-news/articles?page=1") && pageOneAsked++ == 0 -> return MockResponse().setResponseCode(500)
                    // The retried page repeats n10 and adds n11. The expected result is n1 to n11,
                    // eleven items, so the repeat must be dropped.
                    path.startsWith("/v1/feeds/club-news/articles?page=1") -> listOf("n10", "n11")
                    // Any other feed answers with no articles.
                    path.startsWith("/v1/feeds/") -> emptyList()
                    // The index article lists two feeds. Club-news is the feed on screen, so only
                    // Academy is expected among the filters.
                    path.startsWith("/v1/clients/club/articles/") -> return MockResponse().setBody(
                        """{"data":{"article":{"id":"index","clientId":"club","blocked":false,"content":[
                           {"id":"f1","contentType":"feed","title":"Club news","content":"club-news"},
                           {"id":"f2","contentType":"feed","title":"Academy","content":"academy"}]}},"status":"ok"}""",
                    )
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"data":{"articles":[${articles.joinToString(",") { article(it) }}]},"status":"ok"}""")
            }
        }
        val viewModel = showClubNews()

        compose.waitUntil(5_000) { compose.onAllNodesWithText("Story n1").fetchSemanticsNodes().isNotEmpty() }
        // Scrolling to the end of the list asks for the next page.
        assertEquals(10, viewModel.viewState.value.items?.data?.size)
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(10)
        // waitForIdle inside the condition lets composition and the request settle. The wait ends
        // once the failed page-1 request has been made and loading has stopped.
        compose.waitUntil(5_000) { compose.waitForIdle(); pageOneAsked >= 1 && !viewModel.viewState.value.isLoadingMore }
        // Asking again after the failure asks for the same page.
        viewModel.loadMore("club-news")
        compose.waitUntil(5_000) {
            // Waits for both the rendered story and the state size, so the assertions read settled
            // state.
            compose.onAllNodesWithText("Story n10").fetchSemanticsNodes().isNotEmpty() && viewModel.viewState.value.items?.data?.size == 11
        }
        assertEquals((1..11).map { "n$it" }, viewModel.viewState.value.items?.data?.map(NewsFeedItem::id))
        assertEquals(listOf("Academy"), viewModel.viewState.value.filters.map { it.title })
    }

    @Test
    fun aPullAndTheNextPageKeepToTheChosenFilter() {
        // The server's dispatcher runs on its own thread while the test reads the list, hence the
        // concurrent list.
        val asked = CopyOnWriteArrayList<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Records every path, so request counts can be checked afterwards.
                val path = request.path!!.also { asked += it }
                val articles = when {
                    path.startsWith("/v1/feeds/academy/articles?page=0") -> (1..10).map { "a$it" }
                    // Page 1 of academy adds a11, which only shows if paging stays on academy.
                    path.startsWith("/v1/feeds/academy/articles?page=1") -> listOf("a11")
                    // Club-news has a single story, enough to show the first load finished.
                    path.startsWith("/v1/feeds/club-news/articles?page=0") -> listOf("n1")
                    path.startsWith("/v1/feeds/") -> emptyList()
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody("""{"data":{"articles":[${articles.joinToString(",") { article(it) }}]},"status":"ok"}""")
            }
        }
        val viewModel = showClubNews()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Story n1").fetchSemanticsNodes().isNotEmpty() }
        viewModel.changeFilter(NewsFilterItem("academy", "Academy"))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Story a1").fetchSemanticsNodes().isNotEmpty() }

        // A swipe down on the list is the pull to refresh.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        // Academy page 0 asked twice means once for the filter change and once for the pull.
        compose.waitUntil(5_000) { compose.waitForIdle(); asked.count { it.startsWith("/v1/feeds/academy/articles?page=0") } == 2 }
        // Index 9 is the tenth academy story, the end of page 0, which triggers the next page.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(9)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Story a11").fetchSemanticsNodes().isNotEmpty() }

        assertEquals("Academy", viewModel.viewState.value.title)
        // One club-news request means only the initial load used it. Neither the refresh nor the
        // paging went back to it.
        assertEquals(1, asked.count { it.startsWith("/v1/feeds/club-news/") })
    }
}
