/*
 * Each test builds the screens' view models by hand over the SDKs that serve() initialises, places
 * them where hiltViewModel() looks, and drives the Compose UI in a Robolectric activity. The
 * MockWebServer dispatcher chooses an answer by path. It returns a 500 for the men's feed while
 * menFeedFails is set, forwards the three prefixed paths, and gives fixed JSON for config, team
 * players, team stats and tables at the root. Forwarding starts the python server lazily, at most
 * once per test instance. stop() ends it along with the mock server and the in-memory Room
 * database. The profile view model reads football data and teams through the forwarded paths,
 * while the stats view models read the fixed answers at the root.
 */
package com.cysanix.football.burnley.squad

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.football.burnley.bridge.models.BridgePlayerProfileCCBBridgeComponentCore
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayerProfileNavigationEvent
import com.cysanix.football.burnley.squad.entities.PlayerProfileHeroItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileTabItem
import com.cysanix.football.burnley.squad.entities.SquadScreenItem
import com.cysanix.football.burnley.squad.entities.SquadsTabItem
import com.cysanix.football.burnley.squad.stats.SquadStatsScreen
import com.cysanix.football.burnley.squad.stats.SquadStatsViewModel
import com.cysanix.football.burnley.squad.stats.StatsScreenItem
import com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel
import com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.core.ICFootballCore
import com.cysanix.football.core.data.FootballAuthInterceptor
import com.cysanix.football.core.data.FootballRepository
import com.cysanix.football.core.data.FootballService
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.network2.core.ICNetwork
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.File
import java.net.ServerSocket
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Squads, the player profile and squad stats against one local server standing in for the CMS, the
 * football data and the remote config. Under `/bridge/`, `/football/` and `/remote-config/` it hands
 * on what the replacement server (`stubs/server.py`, run here on a free port) answers, so the squads
 * and profiles are the ones the start command shows; the team stats read the answers written below.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SquadScreensTest {

    /**
     * Gives ICBridge a fresh storage directory each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance per test, so the server, database and replacement process all
     * belong to one test.
     */
    private val server = MockWebServer()
    /**
     * Unconfined runs coroutines on the calling thread at once, so loads progress inside waits and
     * clicks.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Kept in memory only; teamsAt builds its DAO on this same instance.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).build()
    private val navigator = Navigator(dispatchers)
    /**
     * Read by the dispatcher on each request, so flipping it mid-test changes the next answer.
     */
    private var menFeedFails = false
    /**
     * Stays null unless replacement was read, so stop() destroys only a process that was started.
     */
    private var replacementServer: Process? = null
    private val http = OkHttpClient()

    /** The replacement server, started on a free port at first use. */
    private val replacement: HttpUrl by lazy {
        // Binding to port 0 lets the OS choose a free port; the socket is closed before the
        // process takes that port.
        val port = ServerSocket(0).use { it.localPort }
        // stderr is merged into stdout and appended to one log file across runs.
        replacementServer = ProcessBuilder("python3", "stubs/server.py", "$port")
            .redirectOutput(ProcessBuilder.Redirect.appendTo(File("target/squad-test-server.log"))).redirectErrorStream(true).start()
        val url = "http://localhost:$port/".toHttpUrl()
        // Polls up to 100 times with 100 ms sleeps, about 10 s, before giving up.
        repeat(100) {
            // Any HTTP answer, even a 404, counts as up; only a failed connection throws and
            // triggers another try.
            if (runCatching { http.newCall(Request.Builder().url(url.resolve("streamplay/fixtures")!!).build()).execute().close() }.isSuccess) {
                return@lazy url
            }
            Thread.sleep(100)
        }
        error("The replacement server did not start")
    }

    /** The article of this player's profile comes in the new style (the server gives every squad the legacy one). */
    private var newStyleArticle: String? = null

    /**
     * Replays a request against the replacement server and copies back only its status code and
     * body.
     */
    private fun forward(request: RecordedRequest): MockResponse {
        // OkHttp refuses a body on GET, so only other methods carry one.
        val body = if (request.method == "GET") null else request.body.readByteArray().toRequestBody()
        // Host and Content-Length are dropped so OkHttp sets them for the new address and re-read
        // body.
        val headers = request.headers.newBuilder().removeAll("Host").removeAll("Content-Length").build()
        val call = Request.Builder().url(replacement.resolve(request.path!!.substring(1))!!).headers(headers).method(request.method!!, body).build()
        return http.newCall(call).execute().use { answer ->
            val text = answer.body!!.string()
            MockResponse().setResponseCode(answer.code).setBody(
                if (newStyleArticle != null && request.path!!.contains("/articles/$newStyleArticle?")) {
                    // The exact key text, with one space after the colon, must appear in the
                    // answer or nothing changes.
                    text.replace("\"style_select\": \"LEGACY\"", "\"style_select\": \"NEW\"")
                } else {
                    text
                },
            )
        }
    }

    /**
     * MockResponse defaults to status 200.
     */
    private fun ok(body: String) = MockResponse().setBody(body)
    /**
     * Only goals and assists vary; the rankings test relies on Flemming having 11 goals to
     * Brownhill's 4 and 2 assists to Brownhill's 9.
     */
    private fun footballPlayer(id: String, name: String, goals: Int, assists: Int) =
        """{"playerId":"$id","teamId":"t90","competitionId":8,"seasonId":2024,"known":"$name","height":1.8,"shirtNumber":8,
            "stats":{"appearances":31,"starts":29,"minutesPlayed":2555,"goals":$goals,"goalAssists":$assists}}"""

    /**
     * Runs before each test; the when branches are tried in order, so the failing-feed case wins
     * over forwarding.
     */
    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // Matches only the men's feed, so the women's feed and other bridge paths
                    // still forward.
                    menFeedFails && path.startsWith("/bridge/v1/feeds/${SquadsTabItem.Men.feedId}/") -> MockResponse().setResponseCode(500)
                    path.startsWith("/bridge/") || path.startsWith("/football/") || path.startsWith("/remote-config/") -> forward(request)
                    // The single team, t90 with tableCompId 8, ties the config to the
                    // /v1/teams/t90 and /v2/tables/8 answers below.
                    path.startsWith("/config.json") -> ok(
                        """{"minVersionCode":{"android":1},"bridgeEvents":{"seasonId":"2024"},
                           "teams":[{"id":"t90","team":"Men","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
                           "links":{"buyTickets":"https://t","hospitality":"https://h","conferenceAndEvents":"https://e","memberships":"https://m"}}""",
                    )
                    path.startsWith("/v1/teams/t90/players") ->
                        ok("""{"data":[${footballPlayer("pa1", "Brownhill", 4, 9)},${footballPlayer("pa2", "Flemming", 11, 2)}]}""")
                    // gamesPlayed 38 is the figure the team stats test looks for.
                    path.startsWith("/v1/teams/t90/stats") ->
                        ok("""{"data":[{"id":"s","teamId":"t90","competitionId":8,"seasonId":2024,"name":"Burnley","stats":{"gamesPlayed":38,"goals":62}}]}""")
                    // won 21 is the other figure the team stats test looks for.
                    path.startsWith("/v2/tables/8") -> ok(
                        """{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,"competition":{"competitionName":"League","seasonName":"2024/25"},
                           "groups":[{"name":"League","teams":[{"teamId":"t90","name":"Burnley","won":21,"drawn":9,"lost":8}]}]}}}""",
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Points the bridge SDK at /bridge/, so every CMS call forwards to the replacement.
        ICBridge.init(folder.root, { "Bearer token" }, dispatchers, false, listOf(BridgePlayerProfileCCBBridgeComponentCore), server.url("/bridge/").toString())
        // Football core at the root sees the fixed answers, but its own source is built only once
        // per JVM, hence footballAt.
        ICFootballCore.init(clientId = "club", apiKey = "key", dispatchers = dispatchers, isStage = false, baseUrl = server.url("/").toString())
        ICImageLoaderCompose.init(CoilImageAdapter)
    }

    /**
     * Runs after each test even on failure, releasing the database, the port and the child
     * process.
     */
    @After
    fun stop() {
        database.close()
        server.shutdown()
        replacementServer?.destroy()
    }

    /**
     * Built here as ICFootballCore builds it: its own is made once per JVM, on the base URL of the
     * first test that reads it.
     */
    private fun footballAt(path: String): FootballDataSource {
        // Adds the football auth interceptor to a copy of the default client, leaving the shared
        // client unchanged.
        val client = ICNetwork.defaultClient.newBuilder().addInterceptor(FootballAuthInterceptor).build()
        return FootballRepository(
            Retrofit.Builder().baseUrl(server.url(path)).client(client).addConverterFactory(ICNetwork.converterFactory).build()
                .create(FootballService::class.java),
            dispatchers,
        )
    }

    /**
     * Builds a teams use case whose remote config comes from server.url(path) and whose cache is
     * the in-memory database.
     */
    private fun teamsAt(path: String): GetRemoteConfigTeamsUseCase {
        // This stack runs on Dispatchers.IO, not the Unconfined set used elsewhere.
        val io = CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        return GetRemoteConfigTeamsUseCase(
            RemoteConfigRepository(
                io,
                RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("squad-test", Context.MODE_PRIVATE)),
                RemoteConfigModule.provideRemoteConfigService(server.url(path).toString()),
                RemoteConfigModule.provideRemoteConfigDao(database),
                "key",
            ),
            io,
        )
    }

    /**
     * Lazy, so each is built only when a test reads it; at the root they get the fixed player,
     * stats, table and config answers.
     */
    private val football by lazy { footballAt("/") }
    private val teams by lazy { teamsAt("/") }

    /**
     * Shows [content] where `hiltViewModel()` finds [viewModels] under their keys, as Hilt's factory
     * would have stored them.
     */
    private fun show(vararg viewModels: Pair<String, ViewModel>, content: @Composable () -> Unit) {
        val owner = object : ViewModelStoreOwner {
            // Each pair is stored under its key so a hiltViewModel() lookup by that key finds the
            // prepared instance instead of creating one.
            override val viewModelStore = ViewModelStore().apply { viewModels.forEach { (key, model) -> put(key, model) } }
        }
        // Each call starts a new activity and composition; view models passed directly need no
        // store entries.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() } }
        }
    }

    /**
     * Gives the key ViewModelProvider uses when none is given, e.g.
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the class's full name for
     * TeamStatsViewModel.
     */
    private fun defaultKey(type: Class<*>) = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.canonicalName

    /**
     * A new view model each call, over the shared bridge repository, so the men's and women's tabs
     * keep separate state.
     */
    private fun squadViewModel() = SquadScreenViewModel(
        LoadFeedArticlesUseCase(ICBridge.bridgeRepository, dispatchers),
        LoadPcbsByCategoriesUseCase(ICBridge.bridgeRepository, dispatchers),
        dispatchers,
        navigator,
        "club",
    )

    /**
     * The SavedStateHandle carries articleId and teamId from the event, as navigation arguments
     * would.
     */
    private fun profileViewModel(event: PlayerProfileNavigationEvent) = PlayerProfileViewModel(
        context,
        SavedStateHandle(mapOf("articleId" to event.bridgeArticleId, "teamId" to event.teamId)),
        LoadBridgeArticleByIdUseCase(ICBridge.bridgeRepository, dispatchers),
        LoadArticlesByLinkedIdsUseCase(ICBridge.bridgeRepository, dispatchers),
        SocialMediaClickedUseCase(navigator),
        MediaItemClickedUseCase(navigator),
        dispatchers,
        navigator,
        footballAt("/football/"),
        "club",
        teamsAt("/remote-config/"),
    )

    /**
     * Matches the whole text, case-sensitively, and fails the test if it has not appeared within 5
     * s.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The season figures of a men's player as the football data gives them. */
    private fun menPlayer(id: String) = runBlocking { footballAt("/football/").loadTeamPlayers("t90", 8) }.first { it.playerId == id }

    // The players are those of stubs/data/football.json: the men's number 1, a goalkeeper, and 2, a
    // defender; the women's number 1.
    @Test
    fun squadsListEachTeamAndACardOpensTheProfileInItsStyleWithTheSeasonStats() {
        // Kept in a variable so its view state can be inspected; the women's view model is only
        // handed to the screen.
        val men = squadViewModel()
        // Keys are the feed ids, which the tab screens use to look up their view models.
        show(SquadsTabItem.Men.feedId to men, SquadsTabItem.Women.feedId to squadViewModel()) { SquadsScreen(SquadsViewModel(), SquadsTabItem.Men) }
        waitForText("DUCKWORTH")
        // The men's page has a content block after its sixth row; it comes back with the whole squad.
        assertTrue(men.viewState.value.filteredItems.any { it is SquadScreenItem.PCB })
        compose.onNodeWithText("CRABTREE").assertExists()
        // The women's player is not shown while the men's tab is selected.
        compose.onNodeWithText("KAY").assertDoesNotExist()
        // Opens the position filter from its All label and picks goalkeepers; CRABTREE then has to
        // disappear.
        compose.onNodeWithText(context.getString(R.string.squadcard_filter_all)).performClick()
        compose.onNodeWithText(context.getString(R.string.squadcard_filter_goalkeeper)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("CRABTREE").fetchSemanticsNodes().isEmpty() }
        // The filter now reads goalkeeper, so that label reopens it before choosing All.
        compose.onNodeWithText(context.getString(R.string.squadcard_filter_goalkeeper)).performClick()
        compose.onNodeWithText(context.getString(R.string.squadcard_filter_all)).performClick()
        waitForText("CRABTREE")
        assertTrue(men.viewState.value.filteredItems.any { it is SquadScreenItem.PCB })
        compose.onNodeWithText("DUCKWORTH").performClick()
        // withTimeout turns a missing event into a failure instead of a hang; the cast fails on
        // any other event type.
        val event = runBlocking { withTimeout(5_000) { navigator.navigationEventFlow.first() } } as PlayerProfileNavigationEvent
        assertEquals(PlayerProfileNavigationEvent("player-200001", "Kieran Duckworth", "t90", false), event)
        // Switching tabs shows the women's squad from the second view model.
        compose.onNodeWithText("WOMEN").performClick()
        waitForText("KAY")

        // The legacy style: the CMS details and quote, the Latest tab of the articles that link to
        // the player, and the Stats tab of the football data's player that the article links to.
        val legacy = profileViewModel(event)
        show { PlayerProfileScreen(legacy, event.name, event.newDesign) }
        // Waits for a text from the CMS details, showing the article has loaded.
        waitForText("21/11/1992")
        val state = legacy.viewState.value
        assertTrue(state.playerProfile?.data?.heroItem is PlayerProfileHeroItem.Legacy)
        assertEquals(listOf(PlayerProfileTabItem.Overview, PlayerProfileTabItem.Stats, PlayerProfileTabItem.Latest), state.tabItems)
        // The expected figure comes from the football data itself, so a change to the data file
        // does not break the check.
        val appearances = menPlayer("200001").stats?.appearances.toString()
        assertTrue(StatsScreenItem.SimpleStat(SimpleStatItem(R.string.squad_stats_stat_appearances, appearances)) in state.statsItems)
        // ignoreCase because the tab label may be shown in a different case from the string
        // resource.
        compose.onNodeWithText(context.getString(R.string.player_profile_stats_tab), ignoreCase = true).performClick()
        waitForText(context.getString(R.string.squad_stats_stat_appearances))

        // The new style puts the season figures in the hero.
        newStyleArticle = "player-200003"
        val new = profileViewModel(PlayerProfileNavigationEvent("player-200003", "Finn Crabtree", "t90", true))
        show { PlayerProfileScreen(new, "Finn Crabtree", true) }
        // The label is shown upper-cased, so the resource string is upper-cased to match.
        waitForText(context.getString(R.string.player_profile_player_mins_label).uppercase())
        val hero = new.viewState.value.playerProfile?.data?.heroItem as PlayerProfileHeroItem.NewDesign
        assertEquals(menPlayer("200003").stats?.minutesPlayed, hero.mins)
    }

    @Test
    fun aFailedFeedShowsTheErrorItemAndAPullLoadsAgain() {
        // Set before the view model exists so its first feed request gets the 500.
        menFeedFails = true
        val viewModel = squadViewModel()
        show { SquadScreen(feedId = SquadsTabItem.Men.feedId, pcbCategory1 = "c1", pcbCategory2 = "c2", optaTeamId = "t90", viewModel = viewModel) }
        waitForText("SOMETHING WENT WRONG")
        // Cleared before the pull so the reload forwards as usual.
        menFeedFails = false
        // Swiping down on the scrollable list triggers the pull to refresh.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        waitForText("DUCKWORTH")
    }

    @Test
    fun teamStatsShowTheSeasonAndPlayersAreRankedByEachStat() {
        // One PCB use case is shared by both stats view models.
        val pcbs = LoadPcbsByCategoriesUseCase(ICBridge.bridgeRepository, dispatchers)
        val players = PlayersStatsViewModel("club", dispatchers, football, teams, pcbs)
        // Stored under default keys because SquadStatsScreen looks them up without a key.
        show(
            defaultKey(TeamStatsViewModel::class.java) to TeamStatsViewModel("club", dispatchers, football, teams, pcbs),
            defaultKey(PlayersStatsViewModel::class.java) to players,
        ) { SquadStatsScreen(SquadStatsViewModel()) }
        waitForText("Games played")
        // 38 comes from gamesPlayed in the fixed /v1/teams/t90/stats answer.
        compose.onNodeWithText("38").assertExists()
        // 21 comes from the won count in the fixed /v2/tables/8 answer.
        compose.onNodeWithText("21").assertExists()

        // Opens the players tab, whose rankings load from the fixed /v1/teams/t90/players answer.
        compose.onNodeWithText("PLAYERS").performClick()
        waitForText("Flemming")
        // Only ranking items are kept, so other items in the list do not shift the indexes used
        // below.
        val rankings = players.viewState.value.items!!.data!!.filterIsInstance<StatsScreenItem.PlayerRanking>()
        assertEquals(listOf("Flemming", "Brownhill"), rankings[0].stat.players.map { it.name }) // goals
        assertEquals(listOf("Brownhill", "Flemming"), rankings[1].stat.players.map { it.name }) // assists
    }
}
