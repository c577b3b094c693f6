/*
 * Runs the remote config repository over a MockWebServer, an in-memory Room database and a
 * SharedPreferences-backed rate limiter. Three queued configs are told apart by their
 * minVersionCode. Each call's flow is collected whole, and the server's request count shows
 * whether a call fetched or served the cache. The order of the calls matters, since a fetch only
 * stops happening once the rate limiter's window has been opened.
 */
package com.cysanix.football.burnley.config

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.network2.core.resource.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The splash screen's config: fetched once, then served from Room until the window passes or a fetch is forced. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class RemoteConfigRepositoryTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Only the android minimum version changes between responses; it marks which queued response a
     * result came from.
     */
    private fun config(minVersion: Int) = MockResponse().setBody(
        """{"minVersionCode":{"android":$minVersion},"bridgeEvents":{"seasonId":"2024"},
           "teams":[{"id":"t90","team":"Men","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
           "links":{"buyTickets":"https://tickets","hospitality":"https://hospitality","conferenceAndEvents":"https://events","memberships":"https://members"}}"""
    )

    @Test
    fun fetchesOnceServesTheCacheAndRefetchesWhenForced() = runBlocking {
        server.enqueue(config(100))
        server.enqueue(config(150))
        server.enqueue(config(200))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An in-memory database starts empty, so the first call has no cache to serve.
        val database = Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).build()
        // The last argument is the API key, which reaches the server as the X-API-KEY header
        // checked below.
        val repository = RemoteConfigRepository(
            CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO),
            RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("config-test", Context.MODE_PRIVATE)),
            RemoteConfigModule.provideRemoteConfigService(server.url("/").toString()),
            RemoteConfigModule.provideRemoteConfigDao(database),
            "key",
        )

        // With nothing cached, the flow emits LOADING and then SUCCESS carrying the fetched config
        // 100.
        val first = repository.getRemoteConfig(forceFetch = false).toList()
        assertEquals(listOf(ResourceStatus.LOADING, ResourceStatus.SUCCESS), first.map { it.status })
        assertEquals(100, first.last().data!!.minVersionCode.android)
        assertEquals("t90", first.last().data!!.teams.single().id)
        assertEquals("key", server.takeRequest().getHeader("X-API-KEY"))

        // The rate limiter is first asked once a config is cached: it lets that call through and
        // opens its window, inside which the cache is served.
        assertEquals(150, repository.getRemoteConfig(forceFetch = false).toList().last().data!!.minVersionCode.android)
        // Inside the window the flow skips LOADING and emits the cached 150 once, with no request,
        // so the count stays at 2.
        val cached = repository.getRemoteConfig(forceFetch = false).toList()
        assertEquals(listOf(ResourceStatus.SUCCESS), cached.map { it.status })
        assertEquals(150, cached.single().data!!.minVersionCode.android)
        assertEquals(2, server.requestCount)

        // forceFetch goes to the server despite the open window and gets the third response, 200.
        val forced = repository.getRemoteConfig(forceFetch = true).toList()
        assertEquals(200, forced.last().data!!.minVersionCode.android)
        assertEquals(3, server.requestCount)
        database.close()
    }
}
