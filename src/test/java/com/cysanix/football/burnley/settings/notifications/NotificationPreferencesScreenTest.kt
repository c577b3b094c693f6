/*
 * Checks that the notification switches mirror the tags stored for the device, and that toggling
 * one sends the new value. A MockWebServer plays the tags server and keeps one JSONObject of tags
 * keyed by name. Each request's tags are merged into it, and the whole set is sent back. The test
 * seeds tags through the SDK, composes the screen, toggles the line-ups switch, then reads the
 * stored tag.
 */
package com.cysanix.football.burnley.settings.notifications

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState.Off
import androidx.compose.ui.state.ToggleableState.On
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.NotificationTagsCredentials
import com.cysanix.notification.tags.core.data.models.DeviceTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The alert switches show the device's tags, and a switch writes its tags to the tags server. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NotificationPreferencesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops after the test, so each test instance gets its own server and device state.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheDeviceTagsAndASwitchWritesItsTag() = runBlocking {
        val device = JSONObject()
        server.dispatcher = object : Dispatcher() {
            // synchronized because the server answers on its own thread while the test thread
            // reads device.
            override fun dispatch(request: RecordedRequest) = synchronized(device) {
                // Every request is expected to carry a JSON body with a "tags" array.
                val sent = JSONObject(request.body.readUtf8()).getJSONArray("tags")
                // put replaces a tag of the same name, so a resent tag overwrites the old value.
                for (i in 0 until sent.length()) device.put(sent.getJSONObject(i).getString("name"), sent.getJSONObject(i))
                // The reply lists every stored tag, not only those just sent.
                MockResponse().setBody(JSONObject().put("tags", JSONArray(device.keys().asSequence().map { device.get(it) }.toList())).toString())
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // The SDK's base URL points at the server's /tags/ path, so its calls reach the dispatcher
        // above.
        ICNotificationTagsCore.init(context, NotificationTagsCredentials("key", "realm", "app"), server.url("/tags/").toString())
        // Seeds line-ups off and goals on; kick-off and red cards are never sent, and the test
        // expects both to show Off.
        ICNotificationTagsCore.upsertDevice(listOf(DeviceTag("goalAlert", true), DeviceTag("missedPenaltyAlert", true), DeviceTag("lineupAlert", false)))
        val viewModel = NotificationPreferencesViewModel(ICNotificationTagsCore.getTagsMediator(), dispatchers, Navigator(dispatchers))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { NotificationPreferencesScreen(viewModel) }
        }
        // The switches in screen order: line-ups, kick-off, goals, red cards.
        fun switches() = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.ToggleableState] }

        // Waits up to 5 s because the tags load asynchronously after composition.
        compose.waitUntil(5_000) { switches() == listOf(Off, Off, On, Off) }
        compose.onAllNodes(isToggleable())[0].performClick()

        // The click first has to show On for line-ups, leaving the other switches unchanged.
        compose.waitUntil(5_000) { switches() == listOf(On, Off, On, Off) }
        // The sent tag's value is read as a string, so a stored value of true compares equal to
        // "true".
        assertEquals("true", synchronized(device) { device.getJSONObject("lineupAlert").getString("value") })
    }
}
