/*
 * Starts one MockWebServer and builds the app's clients and SDK singletons over it for the match
 * screen tests. Its dispatcher serves a fixed remote config itself and hands every other request
 * to the test's route, turning a null answer into a 404. remoteConfig, football and broadcasters
 * are new objects for each instance. init instead re-initialises process-wide cores so that their
 * calls reach this server. The companion builds JSON strings for matches, CMS events, players and
 * teams, which tests splice into their answers. shutdown() closes the database and the server
 * after each test.
 */
package com.cysanix.football.burnley.matches

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.football.burnley.bridge.models.BridgeMatchTicketCCBBridgeComponentCore
import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import com.cysanix.football.core.ICFootballCore
import com.cysanix.football.core.data.FootballRepository
import com.cysanix.football.core.data.FootballService
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import com.cysanix.network2.core.ICNetwork
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.NotificationTagsCredentials
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

/**
 * One local server standing in for the match screens' backends (football data under /football/,
 * CMS /bridge/, CMS events /bridge-events/, broadcasters /broadcasters/, remote config /config/,
 * alert tags /tags/, live streams /streamplay/, sign-in /auth/),
 * and the app's clients built over it. [route] answers a request with a body, or null for a 404.
 */
class MatchesBackends(folder: File, private val route: (RecordedRequest) -> String?) {
    /**
     * Property initialisers run in declaration order, so the server exists before the URLs below
     * are taken from it.
     */
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Called on the server's thread for each request and matched on the full path,
            // including any query.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/config/config.json" -> MockResponse().setBody(
                    """{"minVersionCode":{"android":1},"bridgeEvents":{"seasonId":"2024"},
                       "teams":[{"id":"t90","team":"MEN","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
                       "links":{"buyTickets":"https://t","hospitality":"https://h","conferenceAndEvents":"https://e","memberships":"https://m"}}""",
                )
                else -> route(request)?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
    }
    /**
     * Unconfined dispatchers start coroutines on the calling thread and resume them on whichever
     * thread completes the work, so there is no separate scheduler to drain.
     */
    val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main-thread queries are allowed because, with unconfined dispatchers, the config DAO may be
     * called from the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).allowMainThreadQueries().build()
    val remoteConfig: RemoteConfigDataSource = RemoteConfigRepository(
        dispatchers,
        RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("matches-test", Context.MODE_PRIVATE)),
        RemoteConfigModule.provideRemoteConfigService(server.url("/config/").toString()),
        RemoteConfigModule.provideRemoteConfigDao(database),
        "key",
    )
    /** Built here, not read from ICFootballCore, whose data source is built once per process. */
    val football: FootballDataSource = FootballRepository(
        Retrofit.Builder().baseUrl(server.url("/football/")).client(ICNetwork.defaultClient).addConverterFactory(ICNetwork.converterFactory)
            .build().create(FootballService::class.java),
        dispatchers,
    )
    val broadcasters = BroadcastersRepository(BroadcastersModule.provideBroadcastersService(server.url("/broadcasters/").toString()), dispatchers)

    /**
     * Assigned in init, after StreamPlay has been initialised, since the helper reads its data
     * source.
     */
    lateinit var liveContent: StreamPlayLiveContentHelper
    /**
     * Assigned in init from a Retrofit instance over the server's auth path.
     */
    lateinit var auth: FanscoreAuthProvider

    init {
        ICNetwork.init(context)
        // Tells each registered network callback that the active network is available, so network
        // clients see a connection under Robolectric.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The tags core writes to the server's tags path, which is where the fixtures test's bell
        // PUT is routed.
        ICNotificationTagsCore.init(context, NotificationTagsCredentials("key", "realm", "app"), server.url("/tags/").toString())
        StreamCore.init(context, "club", 7, false, dispatchers, { null })
        StreamPlay.init(dispatchers, StreamPlaySport.FOOTBALL, server.url("/streamplay/").toString())
        liveContent = StreamPlayLiveContentHelper(dispatchers, StreamPlay.streamPlayDataSource)
        // This Retrofit has no client set, so it uses its own default OkHttp client rather than
        // ICNetwork's.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/auth/")).addConverterFactory(ICNetwork.converterFactory).build()
        auth = FanscoreAuthProvider(retrofit.create(AuthService::class.java), retrofit.create(SocialLoginService::class.java), "club", "device-1", dispatchers)
        // The football core is initialised against the same URL, even though football above is
        // built separately.
        ICFootballCore.init(clientId = "club", apiKey = "key", dispatchers = dispatchers, isStage = false, baseUrl = server.url("/football/").toString())
        // The CMS caches in the test's temporary folder and registers the match-ticket component,
        // so ticket blocks in CMS articles can be parsed.
        ICBridge.init(folder, { "Bearer token" }, dispatchers, false, listOf(BridgeMatchTicketCCBBridgeComponentCore), server.url("/bridge/").toString())
        ICBridgeEvents.init("club", false, server.url("/bridge-events/").toString(), dispatchers)
    }

    /**
     * Closes the in-memory database and then stops the server. Call it once per instance after the
     * screens are torn down.
     */
    fun shutdown() {
        database.close()
        server.shutdown()
    }

    /**
     * match() gives id m<id> and splices extra after the venue. Its default sides put t90 at home
     * and "Rivals <id>" away with team id t<id>, and null scores become JSON null. For example,
     * match(11, "fixture", d, null, null) has both scores null. event() builds a club CMS event
     * against the named away side and fills in the competition and broadcaster names that the
     * fixtures test looks for. player() and team() build line-up entries and a side with fixed
     * team stats.
     */
    companion object {
        /** A match of the football data feed between the club (t90) and another side. */
        fun match(
            id: Long, status: String, date: String, home: Int?, away: Int?, extra: String = "",
            teams: String = """"homeTeam":{"id":"t90","name":"Burnley","score":$home},"awayTeam":{"id":"t$id","name":"Rivals $id","score":$away}""",
        ) = """{"id":"m$id","feedMatchId":$id,"status":"$status","date":"$date","competitionId":8,"competition":"League",
               "seasonId":2024,"type":"Regular","venue":{"id":1,"name":"Turf Moor"}$extra,$teams}"""

        /**
         * A CMS event of the club (t90) that the football data does not hold, as the replacement
         * server's /bridge-events/ gives it.
         */
        fun event(id: String, status: String, date: String, away: String, home: Int? = null, awayScore: Int? = null) =
            """{"id":"$id","linkedIds":[],"sport":"football",
               "homeTeam":{"id":"614b52ec4362485f1df012fa","linkedIds":[],"clientId":"club","name":"Burnley","crestUrl":"/img/crest-t90.png","sport":"football","abbreviation":"BUR"},
               "homeTeamScore":$home,
               "awayTeam":{"id":"team-$id","linkedIds":[],"clientId":"club","name":"$away","crestUrl":"/img/crest-$id.png","sport":"football","abbreviation":"OPP"},
               "awayTeamScore":$awayScore,
               "venue":{"id":"venue-1","linkedIds":[],"clientId":"club","name":"Turf Moor","address":null,"city":"Burnley","postcode":null,"country":"England","sports":["football"]},
               "competition":{"id":"comp-friendly","linkedIds":[],"clientId":"club","name":"Club Friendly","logoUrl":"/img/comp-friendly.png","squadType":"FirstTeam","sport":"football"},
               "broadcasters":[{"id":"bc-club","name":"Club TV","logoUrl":"/img/bc-club.png","linkedIds":[],"clientId":"club","countries":["GB"],"isGlobal":false}],
               "season":{"id":"2024","linkedIds":[],"clientId":"club","name":"2024/25","startDate":"2024-08-01T00:00:00Z","endDate":"2025-05-31T00:00:00Z","sport":"football"},
               "eventType":{"id":"type-friendly","clientId":"club","name":"Friendly"},"round":null,"date":"$date","status":"$status"}"""

        /** A player of a match's line-up, with the stats the match centre shows. */
        fun player(id: Int, last: String, shirt: Int, position: String, place: Int, minutes: Int) =
            """{"id":$id,"firstName":"Jo","lastName":"$last","shirtNumber":$shirt,"status":"Start","position":"$position","captain":false,
                "playerStats":{"formationPlace":$place,"minutesPlayed":$minutes}}"""

        /** A side of a match, with its players and team stats. */
        fun team(id: String, name: String, score: Int, vararg players: String) =
            """{"id":"$id","name":"$name","score":$score,"players":[${players.joinToString(",")}],
                "teamStats":{"formation":"442","shotsOnGoal":7,"shotsOnTarget":4,"tackles":12,"possession":55.0}}"""
    }
}
