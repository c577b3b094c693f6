/*
 * Builds Home's view model with each library pointed at one MockWebServer, whose dispatcher
 * answers by path prefix, and draws HomeScreen in a Robolectric activity on a tall screen. The CMS
 * home article lists the sections by feature name, so features decides what Home shows, and
 * kickOff sets the match date used by both the match and the ticket response. Tests set those
 * fields and homePageFails before calling showHome, then wait for text to appear, because loading
 * goes through the network. After each test stop() cancels the view model's scope and closes the
 * server and the tags database.
 */
package com.cysanix.football.burnley.home

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase
import com.cysanix.football.burnley.bridge.models.BridgeHomeFeatureCCBBridgeComponentCore
import com.cysanix.football.burnley.bridge.models.BridgeMatchTicketCCBBridgeComponentCore
import com.cysanix.football.burnley.bridge.models.BridgeShopCCBBridgeComponentCore
import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.usecase.GetMatchTicketsUseCase
import com.cysanix.football.core.ICFootballCore
import com.cysanix.football.core.data.FootballRepository
import com.cysanix.football.core.data.FootballService
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.FanscoreAuthProviderKey
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.auth2.core.ICAuth
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.api.ApiDevice
import com.cysanix.notification.tags.core.data.api.TagsService
import com.cysanix.notification.tags.core.data.TagsDatabase
import com.cysanix.notification.tags.core.domain.models.Tag
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import com.cysanix.network2.core.ICNetwork
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

/** Home lays out the CMS home page's sections from the CMS, football data and broadcasters servers. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class HomeScreenTest {

    /**
     * Handed to ICBridge.init as its first argument; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server answers every library; their base URLs differ only by a path prefix, which
     * answer() switches on.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The navigator and the libraries share these unconfined dispatchers.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val navigator = Navigator(dispatchers)
    /**
     * allowMainThreadQueries lets the tags DAO be used from the test's own thread; Room refuses
     * main-thread queries otherwise.
     */
    private val tagsDb = Room.inMemoryDatabaseBuilder(context, TagsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A stub service: upsertDevice echoes its body back as a success, and getDevice throws if
     * anything calls it. The device id is fixed as device, and the last lambda gives null.
     */
    private val tags = TagsMediator(object : TagsService {
        override suspend fun upsertDevice(deviceId: String, body: ApiDevice) = Response.success(body)
        override suspend fun getDevice(deviceId: String): Response<ApiDevice> = error("not used")
    }, tagsDb.tagsDao(), { "device" }, { null })

    /** The CMS home page answers with an error while this is true. */
    @Volatile
    private var homePageFails = false

    /** The CMS home page's sections, and the kick-off of the Burnley match. */
    private var features = listOf("WELCOME_MESSAGE", "MATCH_CAROUSEL", "NEWS_CAROUSEL", "STANDINGS_TABLE", "SHOP_CAROUSEL")
    /**
     * By default the match is three days away at 15:00 UTC, in the ISO form that the match and
     * ticket responses embed as their dates.
     */
    private var kickOff = "${LocalDate.now().plusDays(3)}T15:00:00Z"

    /**
     * Kept so that stop() can cancel its scope; it stays null if a test never calls showHome.
     */
    private var home: HomeViewModel? = null

    /** Home polls its matches while it lives; the test's end ends that. */
    @After
    fun stop() {
        // Cancelled before the server shuts down, so no poll reaches a closed server.
        home?.viewModelScope?.cancel()
        server.shutdown()
        tagsDb.close()
    }

    /**
     * A home-page section block: only feature_select varies, and it takes a name from features.
     */
    private fun feature(name: String) =
        """{"id":"$name","contentType":"custom","customContentType":"64d61bbfa9a0dc8f47040637","customContent":{"feature_select":"$name"}}"""

    /**
     * Wraps an article's content blocks in the CMS response envelope.
     */
    private fun article(id: String, content: String = "") =
        """{"data":{"article":{"id":"$id","clientId":"club","blocked":false,"content":[$content]}},"status":"ok"}"""

    /**
     * A feed story whose hero media title, Story <id>, is the text the tests wait for and click.
     */
    private fun story(id: String) =
        """{"id":"$id","clientId":"club","publishDate":"2024-08-10T15:00:00Z","blocked":false,"heroMedia":{"contentType":"image","title":"Story $id"},"content":[]}"""

    /**
     * The shop article's single product block; Home shirt is the name the scroll test looks for.
     */
    private val shirt = """{"id":"s1","contentType":"custom","customContentType":"64de23b0dd8125b9fc98469b","customContent":{
        "buyNowButton_content":{"link":"https://shop/shirt","title":"Buy"},"category_select":"Kits","currentPrice_string":"£60",
        "isTheProductOnSale_select":"NO","previousPrice_string":null,"productImage_content":{"image":null},"productName_string":"Home shirt"}}"""

    /**
     * A team with no score, players or stats, as a fixture before kick-off has.
     */
    private fun team(id: String, name: String) = """{"id":"$id","name":"$name","score":null,"players":[],"teamStats":null}"""

    /**
     * Order matters: the generic article prefix also matches the home and shop article paths, so
     * those two are tested first. Any path not listed gets a 404.
     */
    private fun answer(path: String): MockResponse = when {
        // While homePageFails is true the home article answers 500; otherwise its content is one
        // feature block per name in features, in the same order.
        path.startsWith("/cms/v1/clients/club/articles/${BridgeData.HOME_CONFIG_ARTICLE_ID}") ->
            if (homePageFails) MockResponse().setResponseCode(500)
            else MockResponse().setBody(article("home", features.joinToString(",") { feature(it) }))
        path.startsWith("/cms/v1/clients/club/articles/${BridgeData.SHOP_CCB_ARTICLE_ID}") -> MockResponse().setBody(article("shop", shirt))
        path.startsWith("/cms/v1/clients/club/articles/") -> MockResponse().setBody(article("other"))
        // The news feed returns two stories, n1 and n2.
        path.startsWith("/cms/v1/feeds/${BridgeData.HOME_NEWS_FEED_ID}/") ->
            MockResponse().setBody("""{"data":{"articles":[${story("n1")},${story("n2")}]},"status":"ok"}""")
        // Matches the current-match call for t90, the team the config below lists; feedMatchId 123
        // is the id that the broadcasters entry g123 and the ticket's matchId refer to.
        path.startsWith("/football/v1/matches/current?teamId=t90&") -> MockResponse().setBody(
            """{"data":{"id":"m1","feedMatchId":123,"status":"fixture","date":"$kickOff","competitionId":8,
               "competition":"League","seasonId":2024,"type":"league","venue":{"id":1,"name":"Turf Moor"},
               "homeTeam":${team("t90", "Burnley")},"awayTeam":${team("t1", "Luton")}}}""",
        )
        // Table 8 is the config's tableCompId. Three teams are generated: index 0 gets id t90 and
        // the others t1 and t2, abbreviations are the first three letters in capitals, and points
        // fall by three per place, so Burnley is first on 9, Leeds has 6 and Luton 3.
        path.startsWith("/football/v2/tables/8") -> MockResponse().setBody(
            """{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,"competition":{"competitionName":"League","seasonName":"2024/25"},
               "groups":[{"name":"League","teams":[${listOf("Burnley", "Leeds", "Luton").withIndex().joinToString(",") { (i, name) ->
                """{"teamId":"${if (i == 0) "t90" else "t$i"}","name":"$name","abbreviation":"${name.take(3).uppercase()}","position":${i + 1},"points":${9 - 3 * i}}"""
            }}]}]}}}""",
        )
        // Burnley's form holds a single 2-1 home win.
        path.startsWith("/football/v2/form/") -> MockResponse().setBody(
            """{"data":{"t90":[{"matchId":1,"competition":{"id":8,"name":"League"},"homeTeam":{"id":"t90","name":"Burnley","score":2},
               "awayTeam":{"id":"t1","name":"Leeds","score":1},"venue":{"id":1,"name":"Turf Moor","location":"Burnley"},"home":true,
               "result":"W","date":"2024-08-10T15:00:00Z"}]}}""",
        )
        // One active Adult ticket for match 123, starting at the same time as the match.
        path.startsWith("/ticketing/v2/tickets?") -> MockResponse().setBody(
            """{"data":[{"id":"tk-1","status":"ACTIVE","metadata":{"matchId":"123"},"eventStart":"$kickOff","eventName":"Burnley v Luton",
               "priceClass":"Adult","sourceSystem":"TM","sourceSystemId":"s-1","sourceSystemEventId":"e123","season":false,"transferable":true,
               "transferState":{"status":"NOT_TRANSFERRED"},"barcode":"B-1","barcodeVisibilityWindow":24}]}""",
        )
        // The config's only team, t90, maps to pulse team 43, pulse competition 1 and table
        // competition 8.
        path.startsWith("/config/") -> MockResponse().setBody(
            """{"minVersionCode":{"android":1},"bridgeEvents":{"seasonId":"2024"},
               "teams":[{"id":"t90","team":"Men","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
               "links":{"buyTickets":"https://tickets","hospitality":"https://hospitality","conferenceAndEvents":"https://events","memberships":"https://members"}}""",
        )
        // Only fixture g123 is listed, so the match card gets one broadcaster.
        path.startsWith("/broadcasters/") -> MockResponse().setBody(
            """{"content":[{"fixture":{"altIds":{"opta":"g123"}},"broadcasters":[{"name":"Sky Sports"}]}]}""",
        )
        else -> MockResponse().setResponseCode(404)
    }

    /** Builds Home's view model as the app wires it, each library pointed at the local server. */
    private fun showHome(): HomeViewModel {
        // Set before any library starts making requests, so that each call goes through answer().
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request.path!!)
        }
        // Each library gets its own prefix on the same server, ending in a slash as Retrofit
        // requires of base URLs.
        fun url(prefix: String) = server.url("/$prefix/").toString()
        ICBridge.init(
            folder.root, { "Bearer token" }, dispatchers, false,
            listOf(BridgeHomeFeatureCCBBridgeComponentCore, BridgeShopCCBBridgeComponentCore, BridgeMatchTicketCCBBridgeComponentCore), url("cms"),
        )
        ICFootballCore.init(clientId = "club", apiKey = "key", dispatchers = dispatchers, isStage = false, baseUrl = url("football"))
        // The library's own data source is built once per process, so this test builds its own.
        val football = FootballRepository(
            Retrofit.Builder().baseUrl(url("football")).addConverterFactory(ICNetwork.converterFactory).build().create(FootballService::class.java),
            dispatchers,
        )
        // This repository has its own in-memory database and preferences file, so the config is
        // fetched from the server on first use.
        val config = RemoteConfigRepository(
            dispatchers,
            RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("home-test", Context.MODE_PRIVATE)),
            RemoteConfigModule.provideRemoteConfigService(url("config")),
            RemoteConfigModule.provideRemoteConfigDao(Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).build()),
            "key",
        )
        ICAuth.init(context, dispatchers)
        // The one provider serves as ICAuth's active provider, as the profile library's token
        // source, and as the source of login status.
        val auth = FanscoreAuthProvider.create(context, "club", dispatchers)
        ICAuth.setProviders(auth, mapOf(FanscoreAuthProviderKey to auth))
        FanscoreProfile.init("club", auth::getToken, dispatchers, isStage = false, baseUrl = url("profile"))
        // A synchronous executor runs any WorkManager work at once, on the thread that enqueues
        // it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        Ticketing.init(context, "club", dispatchers, { "token" }, false, url("ticketing"))
        // The signed-in fan's tickets, as the wallet stores them.
        runBlocking { Ticketing.ticketsDataSource.syncAllTickets("token") }
        StreamPlay.init(dispatchers, StreamPlaySport.FOOTBALL, url("streamplay"))
        // The same live-content helper is shared by the live click use case, the playback-state
        // use case and the view model.
        val live = StreamPlayLiveContentHelper(dispatchers, StreamPlay.streamPlayDataSource)
        val bridge = ICBridge.bridgeRepository
        // The same navigator is given to the view model and its use cases, so the screen's events
        // reach the navigationEventFlow the tests read.
        val viewModel = HomeViewModel(
            "club", dispatchers, football,
            LoadBridgeArticleByIdUseCase(bridge, dispatchers), LoadFeedArticlesUseCase(bridge, dispatchers),
            GetRemoteConfigTeamsUseCase(config, dispatchers), OnLiveItemClickedUseCase(live, navigator), live, navigator,
            MediaItemClickedUseCase(navigator), SocialMediaClickedUseCase(navigator),
            GetLoginStatusUseCase(auth, FanscoreProfile.profileDataSource),
            SetFixtureNotificationsUseCase(dispatchers, tags, navigator), tags,
            GetMatchTicketsUseCase(Ticketing.ticketsDataSource),
            BroadcastersRepository(BroadcastersModule.provideBroadcastersService(url("broadcasters")), dispatchers),
            GetPulseIdsFromOptaTeamIdUseCase(config, dispatchers), GetLiveStreamsWithPlaybackStateUseCase(live),
        )
        // Images load through the Coil adapter; the product image here is null.
        ICImageLoaderCompose.init(CoilImageAdapter)
        // Granted up front, so the notification permission is already held when the bell is
        // tapped.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The activity is set up first and then given HomeScreen in the app theme; the empty
        // Compose rule finds this content.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { HomeScreen(viewModel) }
        }
        // Stored for stop() to cancel.
        home = viewModel
        return viewModel
    }

    /**
     * Polls the semantics tree for up to ten seconds until a node with the text exists; waitUntil
     * throws if time runs out.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheCmsSectionsInOrderAndEachLeadsOn() = runBlocking {
        val viewModel = showHome()

        // The news story shows only once the home article and the news feed have both loaded.
        waitForText("Story n1")
        // The five feature names give five items in the same order, each named by its class.
        assertEquals(
            listOf("Item", "Matches", "NewsCarousel", "StandingsTables", "Shop"),
            viewModel.viewState.value.items!!.data!!.map { it::class.simpleName },
        )
        // The away team's name shows in capitals.
        compose.onNodeWithText("LUTON").assertExists()
        // The competition name and the broadcaster from the broadcasters response, joined by " //
        // ".
        compose.onNodeWithText("League // Sky Sports").assertExists()
        // BUR is the table abbreviation generated for Burnley.
        compose.onNodeWithText("BUR").assertExists()
        compose.onNodeWithText("Home shirt").assertExists()

        compose.onNodeWithText("Story n1").performClick()
        // first() reads the next event, so each click is checked before the next one is made.
        assertEquals(BridgeArticleEvent("n1"), navigator.navigationEventFlow.first())
        compose.onNodeWithText("VIEW ALL").performClick()
        assertEquals(NewsNavigationEvent, navigator.navigationEventFlow.first())
        compose.onNodeWithText("Sign in").performClick()
        assertEquals(LoginEvent, navigator.navigationEventFlow.first())

        // The bell is the list's one clickable with neither text nor description.
        val bare = SemanticsMatcher("no text") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        // The ancestor check keeps clickables outside the scrolling list out of the match.
        compose.onNode(hasClickAction() and bare and hasAnyAncestor(hasScrollToIndexAction())).performClick()
        // The tag is written asynchronously, so the test waits up to five seconds for a non-empty
        // tag list.
        withTimeout(5_000) { tags.getTags().first { it.isNotEmpty() } }
        // The single tag is named after feedMatchId 123.
        assertEquals(listOf(Tag("football_opta_fixture_123", true)), tags.getTags().first())
    }

    /** On a phone's screen the table, with its form, comes into the list as the page scrolls down to the shop. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun scrollsToTheEndOfThePage() {
        // The narrower, shorter qualifiers override the class's tall screen, so the shop starts
        // off screen.
        showHome()

        waitForText("Story n1")
        // The node with a vertical scroll range is the page's list; performScrollToNode scrolls it
        // until Home shirt is composed.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Home shirt"))
        compose.onNodeWithText("Home shirt").assertIsDisplayed()
    }

    /** Within hours of the Burnley match's kick-off, a fan's ticket for it shows on Home and leads to it and to the wallet. */
    @Test
    fun aTicketForTheComingMatchShowsWithItsLinks() = runBlocking {
        // Only these two sections are asked for.
        features = listOf("MATCH_CAROUSEL", "TICKET_WIDGET")
        // Two hours ahead, truncated to whole seconds so the ISO string carries no fraction; the
        // match and the ticket both use it.
        kickOff = Instant.now().plus(Duration.ofHours(2)).truncatedTo(ChronoUnit.SECONDS).toString()
        showHome()

        waitForText("View all tickets")
        // The ticket's price class, Adult, is its clickable text, and tapping it opens that
        // ticket's detail.
        compose.onNodeWithText("Adult").performClick()
        assertEquals("tk-1", (navigator.navigationEventFlow.first() as TicketsDetailScreenEvent).landingTicketId)
        compose.onNodeWithText("View all tickets").performClick()
        // The list event wraps HomeNavigationEvent.
        assertEquals(TicketsListScreenEvent(HomeNavigationEvent), navigator.navigationEventFlow.first())
    }

    @Test
    fun aFailedHomePageShowsTheErrorAndPullingDownLoadsAgain() {
        // Set before showHome, so the first load of the home article gets a 500.
        homePageFails = true
        showHome()

        // The error title shows in capitals.
        waitForText("SOMETHING WENT WRONG")
        // Cleared before the swipe so the reload succeeds; the field is volatile because the
        // server reads it on its own thread.
        homePageFails = false
        // The node with a scroll-to-index action is the page's list, and swiping down on it starts
        // the pull to reload.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        waitForText("Story n1")
    }
}
