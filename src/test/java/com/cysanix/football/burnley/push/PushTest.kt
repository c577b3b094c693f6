/*
 * Covers two push paths. DeepLinkHelper maps parsed app deep links to navigation events, and
 * unknown or web links map to null. SetFixtureNotificationsUseCase writes a fixture alert tag
 * through a TagsMediator backed by an in-memory Room database and a stub TagsService. Given no
 * match id, it returns a failure and emits NotificationGenericErrorEvent on the Navigator.
 */
package com.cysanix.football.burnley.push

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.NotificationGenericErrorEvent
import com.cysanix.football.burnley.navigation.TicketingHomeScreenEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.notification.tags.core.data.TagsDatabase
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.api.ApiDevice
import com.cysanix.notification.tags.core.data.api.TagsService
import com.cysanix.notification.tags.core.domain.models.Tag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Response
import java.time.LocalDateTime

/** Notification links open their screens, and the match bells set the fixture's alert tag. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PushTest {

    @Test
    fun eachAppDeepLinkOpensItsScreen() {
        // Parses the link as an app deep link, then maps it to an event.
        fun map(link: String) = DeepLinkHelper.mapToNavigationEvent(DeepLink.parseAppDeepLink(link))
        assertEquals(VideosNavigationEvent, map("videos"))
        assertEquals(NewsNavigationEvent, map("news"))
        assertEquals(BridgeArticleEvent("a1"), map("news/a1"))
        assertEquals(MatchCentreNavigationEvent("123"), map("matches/123"))
        // A bare matches link opens the matches screen for team t90.
        assertEquals(MatchesNavigationEvent("t90"), map("matches"))
        assertEquals(TicketingHomeScreenEvent, map("ticketing"))
        assertNull(map("unknown"))
        // Web links map to no in-app event.
        assertNull(DeepLinkHelper.mapToNavigationEvent(DeepLink.WebDeepLink("https://www.burnleyfootballclub.com")))
    }

    @Test
    fun theBellWritesTheFixtureTagAndAMissingMatchReportsAnError() = runBlocking {
        val server = object : TagsService {
            // Upsert echoes the sent device back as a success.
            override suspend fun upsertDevice(deviceId: String, body: ApiDevice) = Response.success(body)
            // Throws if called. The test expects the flow to only upsert.
            override suspend fun getDevice(deviceId: String): Response<ApiDevice> = error("not used")
        }
        // Main-thread queries are allowed because runBlocking drives the test on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), TagsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dispatcher = UnconfinedTestDispatcher()
        // One unconfined test dispatcher serves all three roles, so work runs eagerly on the
        // calling thread.
        val dispatchers = CoroutineDispatchers(dispatcher, dispatcher, dispatcher)
        val navigator = Navigator(dispatchers)
        // Gives the mediator a fixed device id.
        val mediator = TagsMediator(server, db.tagsDao(), { "device" }, { null })
        val setNotifications = SetFixtureNotificationsUseCase(dispatchers, mediator, navigator)

        val kickOff = LocalDateTime.of(2024, 8, 10, 15, 0)
        // Match id 123, enabled, should yield the tag football_opta_fixture_123 set to true.
        assertTrue(setNotifications("123", "Burnley", "Luton", kickOff, true).isSuccess)
        assertEquals(listOf(Tag("football_opta_fixture_123", true)), mediator.getTags().first())

        // With no match id the call fails instead of writing a tag.
        assertTrue(setNotifications(null, "Burnley", "Luton", kickOff, true).isFailure)
        // The failure is also reported as an error event on the navigator.
        assertEquals(NotificationGenericErrorEvent, navigator.navigationEventFlow.first())
        db.close()
    }
}
