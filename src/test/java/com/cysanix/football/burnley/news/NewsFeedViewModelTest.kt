package com.cysanix.football.burnley.news

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.news.entities.NewsFeedItem
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase
import com.cysanix.network2.core.resource.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The news feed: a page of articles, the other feeds as filters, and more pages appended once each. */
@OptIn(ExperimentalCoroutinesApi::class)
class NewsFeedViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private fun article(id: String) =
        """{"id":"$id","clientId":"club","publishDate":"2024-08-10T15:00:00Z","blocked":false,"heroMedia":{"contentType":"image","title":"Story $id"},"content":[]}"""

    @After
    fun stop() {
        server.shutdown()
        Dispatchers.resetMain()
    }

    @Test
    fun loadsAPageWithItsFiltersAndAppendsTheNextPageWithoutRepeats() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                val articles = when {
                    path.startsWith("/v1/feeds/club-news/articles?page=0") -> listOf("n1", "n2")
                    path.startsWith("/v1/feeds/club-news/articles?page=1") -> listOf("n2", "n3")
                    path.startsWith("/v1/feeds/") -> emptyList()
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

        viewModel.initialLoad("club-news", "Club news")
        val first = withTimeout(5_000) { viewModel.viewState.first { it.items.isSuccess } }
        assertEquals(listOf("n1", "n2"), first.items?.data?.map(NewsFeedItem::id))
        assertEquals(listOf("Academy"), first.filters.map { it.title })

        viewModel.loadMore("club-news")
        val more = withTimeout(5_000) { viewModel.viewState.first { it.items?.data?.size == 3 && !it.isLoadingMore } }
        assertEquals(listOf("n1", "n2", "n3"), more.items?.data?.map(NewsFeedItem::id))
    }
}
