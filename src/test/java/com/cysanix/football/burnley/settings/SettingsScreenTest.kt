/*
 * Checks the settings screen against real sign-in state. It signs out, shows the screen in a
 * Robolectric activity, clicks each row and reads the single navigation event that row sends. It
 * then stores tokens to sign in and checks the signed-in rows. The @After hook clears the tokens
 * again.
 */
package com.cysanix.football.burnley.settings

import android.content.Context
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.LicencesNavigationEvent
import com.cysanix.football.burnley.navigation.LocationServicesNavigationEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.LogoutEvent
import com.cysanix.football.burnley.navigation.MyAccountEvent
import com.cysanix.football.burnley.navigation.NavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NotificationPreferencesNavigationEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.fs2.auth.FanscoreAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Settings offers sign-in to a signed-out fan and sign-out to a signed-in one; each row leads on. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1000dp")
class SettingsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Builds a token of three dot-joined parts: a header and a payload, each base64 encoded as
     * URL-safe with no padding and no line wraps, then a literal signature.
     */
    private fun jwt(): String {
        fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // exp is in seconds, so the millisecond clock is divided by 1000 before adding 3600;
        // 1_000_000_000_000 ms gives exp 1_000_003_600, one hour ahead.
        return encode("""{"alg":"none"}""") + "." + encode("""{"exp":${System.currentTimeMillis() / 1000 + 3600},"authorities":[]}""") + ".sig"
    }

    /** Other tests start signed out. */
    @After
    fun signOut() = runBlocking { ICAuth.tokenStore.clearTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN) }

    @Test
    fun showsLogInOrLogOutAndEachRowSendsItsEvent() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Unconfined runs each coroutine on the calling thread at once, so view model work happens
        // inside the clicks and waits.
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        ICAuth.init(context, dispatchers)
        val auth = FanscoreAuthProvider.create(context, "club", dispatchers)
        // Signing out before the screen is composed makes the first pass see the signed-out rows.
        auth.logout()
        val navigator = Navigator(dispatchers)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { SettingsScreen(SettingsViewModel(dispatchers, navigator, auth)) }
        }
        // mapOf keeps insertion order, so rows are clicked in the order written and each event is
        // compared with the one that click produced.
        fun rowsSend(rows: Map<String, NavigationEvent>) = rows.forEach { (text, event) ->
            compose.waitUntil(5_000) { compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text, ignoreCase = true).performClick()
            // first() suspends until the flow emits, so a row that sends nothing blocks here
            // instead of failing.
            assertEquals(event, runBlocking { navigator.navigationEventFlow.first() })
        }

        rowsSend(
            mapOf(
                "Log in" to LoginEvent,
                "Notifications" to NotificationPreferencesNavigationEvent,
                "Location services" to LocationServicesNavigationEvent,
                "Licences" to LicencesNavigationEvent,
                "Delete account" to BridgeArticleEvent(BridgeData.DELETE_ACCOUNT_ARTICLE_ID),
            )
        )
        // Stores tokens under the same key that signOut() clears; the screen is expected to switch
        // to the signed-in rows on its own.
        ICAuth.tokenStore.setTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN, "Bearer ${jwt()}", jwt())
        rowsSend(mapOf("Log out" to LogoutEvent, "My account" to MyAccountEvent("More Menu - Settings")))
        // Once signed in, no node may still read "Log in".
        assertEquals(0, compose.onAllNodesWithText("Log in", ignoreCase = true).fetchSemanticsNodes().size)
    }
}
