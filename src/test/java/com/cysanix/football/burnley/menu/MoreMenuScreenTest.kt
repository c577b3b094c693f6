/*
 * Signs a fan in by storing a self-made JWT, points FanscoreProfile at a MockWebServer that
 * returns the profile only for that bearer token, and composes MoreMenuScreen. Once the profile's
 * initial shows, the test clicks each menu row and then the Instagram icon. After each click it
 * compares the Navigator's next event with the expected one. The @After hook clears the stored
 * token, because ICAuth's token store outlives this test.
 */
package com.cysanix.football.burnley.menu

import android.content.Context
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.SettingsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadStatsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadsNavigationEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.FanscoreAuthProviderKey
import com.cysanix.fs2.profile.core.FanscoreProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.cysanix.football.burnley.common.ui.R as CommonUiR

/** The More menu leads to every other screen, and shows a signed-in fan's initial from the profile. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1000dp")
class MoreMenuScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Shut down together with the token cleanup.
     */
    private val server = MockWebServer()

    /** Other tests start signed out. */
    @After
    fun stop() = runBlocking {
        server.shutdown()
        ICAuth.tokenStore.clearTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN)
    }

    /**
     * Builds an unsigned token: an alg none header, and a payload whose exp is one hour from now
     * in seconds. For example, 1_700_000_000_000 ms gives exp 1_700_003_600. The signature segment
     * is a literal.
     */
    private fun jwt(): String {
        // Encodes with URL-safe Base64, no padding and no line breaks, the form JWT segments use.
        fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return encode("""{"alg":"none"}""") + "." + encode("""{"exp":${System.currentTimeMillis() / 1000 + 3600},"authorities":[]}""") + ".sig"
    }

    @Test
    fun eachRowSendsItsNavigationEvent() = runBlocking {
        val token = jwt()
        server.dispatcher = object : Dispatcher() {
            // Only an exact profile path carrying this token's Authorization header gets the
            // profile. Any other request gets 401, so the initial appears only if the stored token
            // is sent.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/profile/v1/profile/me" && request.getHeader("Authorization") == "Bearer $token") MockResponse().setBody(
                    """{"data":{"id":7,"email":"fan@example.com","firstName":"Alex","lastName":null,"screenName":null,"profilePicture":null,
                       "birthDate":null,"gender":null,"address1":null,"address2":null,"town":null,"region":null,"country":null,"postcode":null}}""",
                ) else MockResponse().setResponseCode(401)
        }
        // ICAuth.init runs before providers and tokens are set on it.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        ICAuth.init(context, dispatchers)
        val auth = FanscoreAuthProvider.create(context, "club", dispatchers)
        ICAuth.setProviders(auth, mapOf(FanscoreAuthProviderKey to auth))
        // Stores the token under the Fanscore key, in both its bearer form and its raw form.
        ICAuth.tokenStore.setTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN, "Bearer $token", token)
        // The /profile/ base makes the profile request path /profile/v1/profile/me, the one the
        // dispatcher matches.
        FanscoreProfile.init("club", auth::getToken, dispatchers, isStage = false, baseUrl = server.url("/profile/").toString())
        val navigator = Navigator(dispatchers)
        // GetLoginStatusUseCase reads both the auth provider and the profile data source, which is
        // how the screen gets the fan's name.
        val model = MoreMenuViewModel(dispatchers, navigator, SocialMediaClickedUseCase(navigator), GetLoginStatusUseCase(auth, FanscoreProfile.profileDataSource))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { MoreMenuScreen(model) }

        // "A" is the initial of the served firstName, so its presence shows that the signed-in
        // profile loaded.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("A").fetchSemanticsNodes().isNotEmpty() }
        // Rows are clicked in map insertion order. Labels match regardless of case.
        mapOf(
            "Latest" to NewsNavigationEvent,
            "Squads" to SquadsNavigationEvent(),
            "Team stats" to SquadStatsNavigationEvent,
            "Shop" to WebLinkResEvent(R.string.menu_item_shop_url, "Shop"),
            "About" to BridgeArticleEvent(BridgeData.ABOUT_ARTICLE_ID),
            "Partners" to BridgeArticleEvent(BridgeData.PARTNERS_ARTICLE_ID),
            "Help" to BridgeArticleEvent(BridgeData.HELP_ARTICLE_ID),
            "Settings" to SettingsNavigationEvent,
        ).forEach { (text, event) ->
            compose.onNodeWithText(text, ignoreCase = true).performClick()
            // first() suspends until the click's event is emitted, then returns it.
            assertEquals(event, navigator.navigationEventFlow.first())
        }
        compose.onNodeWithContentDescription("Instagram").performClick()
        // Unlike the rows, the social icon's event also carries the screen name as a third
        // argument.
        assertEquals(WebLinkResEvent(CommonUiR.string.instagram_url, "Instagram", "More Menu"), navigator.navigationEventFlow.first())
    }
}
