/*
 * Drives RedirectLoginSessionActivity under Robolectric against a MockWebServer that answers the
 * token request. The activity opens the service's page, the test feeds back a redirect intent
 * carrying the page's state, and the activity's result code and the auth provider's signed-in
 * state are checked. setUp points ICAuth, a FanscoreAuthProvider, ICSSO and ICSSOUI at the server
 * and signs out first. Each test then makes one or more round trips through signInPage.
 */
package com.cysanix.fs2.sso.ui.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.FanscoreAuthProviderKey
import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.ui.ICSSOUI
import com.cysanix.fs2.sso.ui.login.RedirectLoginSessionActivity.SSOFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in and sign-out: the sign-in page's redirect back to the app decides who is signed in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class RedirectLoginSessionActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var provider: FanscoreAuthProvider

    /**
     * Builds an unsigned token whose payload has a subject, a ROLE_USER authority and an expiry
     * one hour from now, so a check of exp sees it as current; each part is URL-safe Base64
     * without padding or line breaks, as JWT segments are written.
     */
    private fun jwt(): String {
        fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val exp = System.currentTimeMillis() / 1000 + 3600
        return encode("""{"alg":"none"}""") + "." + encode("""{"sub":"fan-1","exp":$exp,"authorities":["ROLE_USER"]}""") + ".sig"
    }

    @Before
    fun setUp() {
        // The server answers only a request to /sso/oauth/token whose form body has the
        // authorization_code grant and code c-1, returning new access and refresh tokens; every
        // other request gets 400.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val form = request.body.readUtf8()
                return if (request.path == "/sso/oauth/token" && "code=c-1" in form && "grant_type=authorization_code" in form) {
                    MockResponse().setBody("""{"access_token":"${jwt()}","refresh_token":"${jwt()}","token_type":"bearer","expires_in":3600,"scope":"openid","jti":"j-1"}""")
                } else MockResponse().setResponseCode(400)
            }
        }
        // Unconfined dispatchers run the library's coroutines on the calling thread, so their work
        // happens inside the test's own calls and looper idling.
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        ICAuth.init(context, dispatchers)
        provider = FanscoreAuthProvider.create(context, "club", dispatchers)
        ICAuth.setProviders(provider, mapOf(FanscoreAuthProviderKey to provider))
        // Each test starts signed out, whatever an earlier test left in the token store.
        runBlocking { provider.logout() }
        ICSSO.init("club", "device-1", "sso", "burnley", dispatchers, isStage = false, baseUrl = server.url("/sso/").toString())
        ICSSOUI.init(server.url("/sso/").toString())
    }

    /** Other tests start signed out. */
    @After
    fun signOut() = runBlocking { provider.logout() }

    /** Opens the flow's page, answers it with [redirect] of the page's state, and gives the activity's result. */
    private fun signInPage(flow: SSOFlow, redirect: (state: String) -> String): Int {
        // setup() takes the activity through create, start and resume, by which point it has
        // started the page; the data of that started intent is the page URL.
        val controller = Robolectric.buildActivity(RedirectLoginSessionActivity::class.java, RedirectLoginSessionActivity.getIntent(context, flow)).setup()
        val activity = controller.get()
        val page = shadowOf(activity).nextStartedActivity.data!!
        // The page is the base path for sign-in, and the base path plus logout/ for sign-out.
        assertEquals(server.url("/sso/").encodedPath + if (flow == SSOFlow.LogOutFlow) "logout/" else "", page.path)
        // Delivers the redirect as a new VIEW intent, the way the browser hands control back to
        // the app.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect(page.getQueryParameter("state")!!))))
        // The activity finishes once it has handled the redirect, possibly after a token exchange;
        // the loop idles the main looper every 10 ms and stops after five seconds, and the result
        // code is then read whatever it is.
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shadowOf(activity).resultCode
    }

    companion object {
        /** One server for all: ICSSO makes its client once, from the base URL of its first use. */
        private val server = MockWebServer()

        @JvmStatic
        @AfterClass
        fun stop() = server.shutdown()
    }

    @Test
    fun theLoginCodeIsExchangedAndTheFanIsSignedIn() = runBlocking {
        val result = signInPage(SSOFlow.LogInFlow) { state -> "burnley://sso/redirect?code=c-1&state=$state" }

        assertEquals(RedirectLoginSessionActivity.RESULT_AUTH_LOG_IN_SUCCESS, result)
        assertTrue(provider.isLoggedIn())
    }

    @Test
    fun theLogoutRedirectSignsTheFanOut() = runBlocking {
        // Stores tokens directly, so the fan counts as signed in without a sign-in round trip.
        ICAuth.tokenStore.setTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN, "Bearer ${jwt()}", jwt())
        assertTrue(provider.isLoggedIn())

        val result = signInPage(SSOFlow.LogOutFlow) { state -> "burnley://sso/redirect?state=$state" }

        assertEquals(RedirectLoginSessionActivity.RESULT_AUTH_LOG_OUT_SUCCESS, result)
        assertFalse(provider.isLoggedInFlow().first())
    }

    @Test
    fun aRedirectWithAnotherStateOrAnErrorSignsNobodyIn() = runBlocking {
        // The forged redirect carries the code the server would accept, so only the state mismatch
        // keeps it from being exchanged; an unchanged request count shows that neither redirect
        // led to a token request.
        val exchanges = server.requestCount
        val forged = signInPage(SSOFlow.LogInFlow) { "burnley://sso/redirect?code=c-1&state=forged" }
        val refused = signInPage(SSOFlow.LogInFlow) { state -> "burnley://sso/redirect?error=access_denied&state=$state" }

        assertEquals(RedirectLoginSessionActivity.RESULT_AUTH_LOG_IN_ERROR, forged)
        assertEquals(RedirectLoginSessionActivity.RESULT_AUTH_LOG_IN_ERROR, refused)
        assertFalse(provider.isLoggedInFlow().first())
        assertEquals(exchanges, server.requestCount)
    }
}
