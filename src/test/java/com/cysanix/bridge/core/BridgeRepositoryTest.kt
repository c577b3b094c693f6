/*
 * Runs the CMS client against a local mock server whose dispatcher answers by request path and
 * records every request. The tests then check what three use cases and a vote call return.
 * ICBridge.init is called before each test with unconfined dispatchers and a temporary files
 * directory. Helper functions build the canned JSON for articles and polls.
 */
package com.cysanix.bridge.core

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPollBlockUseCase
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeature
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeatureCCB
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeatureCCBBridgeComponentCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Articles, feeds and polls from the CMS, decoded the way the app's screens receive them. */
class BridgeRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()
    /**
     * All three dispatchers are Unconfined, so the client's work starts on the runBlocking thread
     * without switching.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val requests = mutableListOf<RecordedRequest>()

    /**
     * hero defaults to an image hero and content to no blocks. The feed branch passes a video hero
     * to make one video article.
     */
    private fun articleJson(id: String, hero: String = """{"contentType":"image","title":"Title $id","image":"https://img/$id.jpg"}""", content: String = "[]") =
        """{"id":"$id","clientId":"club","publishDate":"2024-08-10T15:00:00Z","blocked":false,"readTimeMinutes":3,"heroMedia":$hero,"content":$content}"""

    /**
     * second is option o2's vote count and o1 gets the rest. pollJson(10, 5) gives 5 and 5, and
     * pollJson(11, 6) gives 5 and 6.
     */
    private fun pollJson(votes: Int, second: Int) = """{"data":{"id":"p1","type":"MANUAL","label":"Man of the match","votes":$votes,
        "showNumberOfVotes":true,"publishDate":"2024-08-10T15:00:00Z","validFrom":"2024-08-10T15:00:00Z","validTo":"2024-08-11T15:00:00Z",
        "shareable":true,"uiConfig":{"layout":"VERTICAL","optionImageOrientation":"SQUARE"},
        "options":[{"id":"o1","label":"One","uiIndex":0,"votes":${votes - second},"selected":false},
                   {"id":"o2","label":"Two","uiIndex":1,"votes":$second,"selected":false}]},"status":"ok"}"""

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!
                // The /votes ending is checked before the poll prefix. A vote request therefore
                // gets the new counts even if its path also starts with the poll's path.
                val body = when {
                    // Article a1 carries every block in CONTENT. The feed, form and poll branches
                    // below serve the fetches that blocks naming those ids cause.
                    path.startsWith("/v1/clients/club/articles/a1") -> """{"data":{"article":${articleJson("a1", content = CONTENT)}},"status":"ok"}"""
                    path.startsWith("/v1/feeds/") -> """{"data":{"articles":[${articleJson("f1")},${articleJson("v1", """{"contentType":"video","title":"Goals","sourceSystem":"STREAM","sourceSystemId":"entry-1","metadata":{"duration":65000}}""")}]},"status":"ok"}"""
                    path.startsWith("/v1/clients/club/forms/form-1") -> """{"data":{"id":"form-1","title":"Win a shirt"},"status":"ok"}"""
                    path.endsWith("/votes") -> pollJson(11, 6)
                    path.startsWith("/v1/clients/club/polls/p1") -> pollJson(10, 5)
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        // The client is pointed at the mock server. The value the auth handler returns is sent
        // with each request, and the article test checks it on the first one.
        ICBridge.init(
            filesDir = folder.root,
            authTokenHandler = { "Bearer token" },
            coroutineDispatchers = dispatchers,
            isDebugLoggingOn = false,
            bridgeComponents = listOf(BridgeHomeFeatureCCBBridgeComponentCore),
            baseUrl = server.url("/").toString(),
        )
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun anArticleDecodesEachBlockTypeAndFillsInWhatItNames() = runBlocking {
        val article = LoadBridgeArticleByIdUseCase(ICBridge.bridgeRepository, dispatchers)("a1", "club")

        // CONTENT has twelve entries, but the sponsor b9 is moved into sponsors. The hero from
        // heroMedia goes first, which still gives twelve blocks: the hero, then b1 to b8, b10, b11
        // and b12.
        val blocks = article.blocks
        assertEquals("Title a1", (blocks[0] as ContentBlock.HeroBlock).title)
        // The last field is absent from b1's JSON and comes back null.
        assertEquals(ContentBlock.TextBlock("b1", "club", "<p>Hi</p>", true, null), blocks[1])
        assertEquals("https://img/1.jpg", (blocks[2] as ContentBlock.ImageBlock).imageUrl)
        assertEquals(listOf("https://img/g1.jpg"), (blocks[3] as ContentBlock.GalleryBlock).images.map { it.imageUrl })
        // These feed articles come from the /v1/feeds/ branch, fetched because b4's content names
        // feed-9.
        assertEquals(listOf("f1", "v1"), (blocks[4] as ContentBlock.FeedBlock).feedArticles.map { it.articleId })
        assertEquals("Win a shirt", (blocks[5] as ContentBlock.FormBlock).title)
        assertEquals(listOf("One", "Two"), (blocks[6] as ContentBlock.PollBlock).options.map { it.label })
        assertEquals("lb1", (blocks[7] as ContentBlock.LiveBlogBlock).liveBlogId)
        // feature_select is decoded through the registered bridge component into its enum value.
        assertEquals(
            BridgeHomeFeatureCCB.Content(BridgeHomeFeature.NEWS_CAROUSEL),
            (blocks[8] as ContentBlock.CustomContentBlock).customContent,
        )
        assertEquals(ContentBlock.QuoteBlock("b10", "We go again", "The manager", null), blocks[9])
        assertEquals("yt1", (blocks[10] as ContentBlock.VideoBlock).sourceSystemId)
        assertEquals(ContentBlock.ButtonBlock("b12", "Buy tickets", "https://tickets"), blocks[11])
        assertEquals(12, blocks.size)
        assertEquals("https://sponsor", article.sponsors.single().link)
        // The handler's value is sent as is, Bearer prefix included.
        assertEquals("Bearer token", requests.first().getHeader("Authorization"))
    }

    @Test
    fun aFeedPagesAndKnowsItsVideos() = runBlocking {
        // Page 2 and limit 5 go into the query as page and size, and a language parameter is
        // added. single() also checks that only one request was made.
        val articles = LoadFeedArticlesUseCase(ICBridge.bridgeRepository, dispatchers)("feed-9", page = 2, limit = 5)

        assertEquals("/v1/feeds/feed-9/articles?page=2&size=5&language=en", requests.single().path)
        // f1 has an image hero and v1 a video hero, so only v1 counts as a single video and
        // carries the entry id.
        assertEquals(listOf(false, true), articles.map { it.containsSingleVideoBlock })
        assertEquals("entry-1", articles[1].sourceSystemId)
    }

    @Test
    fun aVoteIsSentAndTheNewCountsComeBack() = runBlocking {
        val poll = LoadPollBlockUseCase(ICBridge.bridgeRepository, dispatchers)("club", "p1")
        // Voting for o2 posts its id, and the vote response comes back: 11 votes split 5 and 6.
        // The response sends selected false for o2, yet the test expects it selected.
        val voted = ICBridge.bridgeRepository.voteOnPoll("club", poll, poll.options[1], null)

        val vote = requests.last()
        assertEquals("POST", vote.method)
        assertEquals("""{"answerId":"o2"}""", vote.body.readUtf8())
        assertEquals(11, voted.votes)
        assertEquals(listOf(5, 6), voted.options.map { it.votes })
        assertTrue(voted.options[1].selected)
    }

    private companion object {
        /**
         * The sponsor entry b9 comes last here and is expected in article.sponsors, not in blocks.
         */
        const val CONTENT = """[
            {"id":"b1","contentType":"text","text":"<p>Hi</p>","isHtml":true},
            {"id":"b2","contentType":"image","image":"https://img/1.jpg"},
            {"id":"b3","contentType":"gallery","children":[{"id":"g1","contentType":"image","image":"https://img/g1.jpg"}]},
            {"id":"b4","contentType":"feed","title":"More","content":"feed-9"},
            {"id":"b5","contentType":"form","metadata":{"formId":"form-1"}},
            {"id":"b6","contentType":"poll","pollId":"p1"},
            {"id":"b7","contentType":"liveBlog","metadata":{"liveBlogId":"lb1"}},
            {"id":"b8","contentType":"custom","customContentType":"64d61bbfa9a0dc8f47040637","customContent":{"feature_select":"NEWS_CAROUSEL"}},
            {"id":"b10","contentType":"quote","text":"We go again","author":"The manager"},
            {"id":"b11","contentType":"video","title":"Goals","sourceSystem":"YOUTUBE","sourceSystemId":"yt1"},
            {"id":"b12","contentType":"button","title":"Buy tickets","link":"https://tickets"},
            {"id":"b9","contentType":"sponsor","image":"https://img/s.png","link":"https://sponsor"}
        ]"""
    }
}
