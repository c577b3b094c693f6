package com.cysanix.football.burnley.matches

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository
import com.cysanix.football.burnley.broadcasters.di.BroadcastersModule
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import com.cysanix.football.core.ICFootballCore
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

/**
 * One local server standing in for the match screens' backends (football data under /football/,
 * CMS /bridge/, CMS events /bridge-events/, broadcasters /broadcasters/, remote config /config/),
 * and the app's clients built over it. [route] answers a request with a body, or null for a 404.
 */
class MatchesBackends(folder: File, private val route: (RecordedRequest) -> String?) {
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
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
    val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).allowMainThreadQueries().build()
    val remoteConfig: RemoteConfigDataSource = RemoteConfigRepository(
        dispatchers,
        RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("matches-test", Context.MODE_PRIVATE)),
        RemoteConfigModule.provideRemoteConfigService(server.url("/config/").toString()),
        RemoteConfigModule.provideRemoteConfigDao(database),
        "key",
    )
    val broadcasters = BroadcastersRepository(BroadcastersModule.provideBroadcastersService(server.url("/broadcasters/").toString()), dispatchers)

    init {
        ICFootballCore.init(clientId = "club", apiKey = "key", dispatchers = dispatchers, isStage = false, baseUrl = server.url("/football/").toString())
        ICBridge.init(folder, { "Bearer token" }, dispatchers, false, emptyList(), server.url("/bridge/").toString())
        ICBridgeEvents.init("club", false, server.url("/bridge-events/").toString(), dispatchers)
    }

    fun shutdown() {
        database.close()
        server.shutdown()
    }

    companion object {
        /** A match of the football data feed between the club (t90) and another side. */
        fun match(id: Long, status: String, date: String, home: Int?, away: Int?, extra: String = "") =
            """{"id":"m$id","feedMatchId":$id,"status":"$status","date":"$date","competitionId":8,"competition":"League",
               "seasonId":2024,"type":"Regular","venue":{"id":1,"name":"Turf Moor"}$extra,
               "homeTeam":{"id":"t90","name":"Burnley","score":$home},"awayTeam":{"id":"t$id","name":"Rivals $id","score":$away}}"""
    }
}
