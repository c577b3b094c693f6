/*
 * Composes NewsIndexScreen over ICBridge, which is pointed at a MockWebServer serving an index
 * article listing two feeds, plus each feed's stories. A host composable collects
 * BottomSheetController events and shows the current sheet below the screen. The test checks the
 * hero, the feed carousels and their headers. It then opens the filter sheet, taps a feed, and
 * checks the Navigator's event. A tall screen size is set through the qualifiers.
 */
package com.cysanix.football.burnley.news

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsFeedNavigationEvent
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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

/** The news index: the newest article as hero, a carousel per CMS feed, and the filter sheet leading to a feed. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h2000dp")
class NewsIndexScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * day is pasted into the date as written, so it must be two digits to form a valid ISO date.
     */
    private fun story(id: String, day: Int) =
        """{"id":"$id","clientId":"club","publishDate":"2024-08-${day}T15:00:00Z","blocked":false,"heroMedia":{"contentType":"image","title":"Story $id"},"content":[]}"""

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheHeroAndACarouselPerFeedAndTheFilterOpensAFeed() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val articles = when {
                    // n1 on day 12 is newer than a1 (day 11) and n2 (day 10), which makes it the
                    // hero.
                    path.startsWith("/v1/feeds/club-news/") -> listOf(story("n1", 12), story("n2", 10))
                    path.startsWith("/v1/feeds/academy/") -> listOf(story("a1", 11))
                    path.startsWith("/v1/clients/club/articles/") -> return MockResponse().setBody(
                        """{"data":{"article":{"id":"index","clientId":"club","blocked":false,"content":[
                           {"id":"f1","contentType":"feed","title":"Club news","content":"club-news"},
                           {"id":"f2","contentType":"feed","title":"Academy","content":"academy"}]}},"status":"ok"}""",
                    )
                    else -> return MockResponse().setResponseCode(404)
                }
                // These articles are already JSON strings, so they are joined without a transform.
                return MockResponse().setBody("""{"data":{"articles":[${articles.joinToString(",")}]},"status":"ok"}""")
            }
        }
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/").toString())
        val bridge = ICBridge.bridgeRepository
        val navigator = Navigator(dispatchers)
        val viewModel = NewsIndexViewModel(
            LoadNewsIndexItemsUseCase(LoadBridgeArticleByIdUseCase(bridge, dispatchers), dispatchers, "club"),
            navigator,
            dispatchers,
            MediaItemClickedUseCase(navigator),
        )

        ICImageLoaderCompose.init(CoilImageAdapter)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The sheet shows below the screen, as the main screen's host shows it.
            var sheet by remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }
            // Collects sheet events for as long as this composition lives.
            LaunchedEffect(Unit) {
                BottomSheetController.contentFlow.collect {
                    // State is written on Main. Any event that is not Content yields null, which
                    // hides the sheet.
                    withContext(Dispatchers.Main) { sheet = (it as? BottomSheetController.Event.Content)?.content }
                }
            }
            BurnleyTheme {
                Column {
                    // weight(1f) gives the screen the remaining height, so the sheet sits beneath
                    // it.
                    Box(Modifier.weight(1f)) { NewsIndexScreen(viewModel) }
                    sheet?.let { Column(content = it) }
                }
            }
        }

        // a1 comes from the second feed, so its presence means both feeds have rendered.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Story a1").fetchSemanticsNodes().isNotEmpty() }
        // The newest story leads as the hero and again in its feed's carousel.
        compose.onAllNodesWithText("Story n1").assertCountEquals(2)
        // Carousel headers show feed titles upper-cased.
        compose.onNodeWithText("CLUB NEWS").assertExists()
        compose.onNodeWithText("ACADEMY").assertExists()

        // The filter icon is the top bar's one clickable with neither text nor description.
        val bare = SemanticsMatcher("no text") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        // Excludes anything inside a scrollable list, such as carousel cards, which leaves the
        // top-bar icon.
        compose.onNode(hasClickAction() and bare and !hasAnyAncestor(hasScrollToIndexAction())).performClick()
        // Text matching is exact and case-sensitive, so the ACADEMY header does not match. Only
        // the sheet's entry does.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Academy").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Academy").performClick()
        // first() returns the event emitted by the tap.
        assertEquals(NewsFeedNavigationEvent("academy", "Academy"), navigator.navigationEventFlow.first())
    }
}
