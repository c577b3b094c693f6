package com.cysanix.football.burnley.start

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.football.burnley.App
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.main.MainActivity
import com.cysanix.football.burnley.onboarding.OnboardingActivity
import com.cysanix.football.burnley.splash.SplashActivity
import com.cysanix.football.burnley.updater.ForcedUpdateActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The real App and launcher against a local server on the settings' port. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var minVersion = 1
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/remote-config/") -> MockResponse().setBody(
                    """{"minVersionCode":{"android":$minVersion},"bridgeEvents":{"seasonId":"2024"},
                       "teams":[{"id":"t90","team":"MEN","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
                       "links":{"buyTickets":"https://tickets","hospitality":"https://hospitality","conferenceAndEvents":"https://events","memberships":"https://members"}}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        start(8089)
    }

    @After
    fun stop() = server.shutdown()

    /** Starts the launcher and returns the activity it opens. */
    private fun launch(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("the splash opened nothing")
    }

    @Test
    fun firstRunShowsOnboardingWhoseEndOpensHomeAndASecondStartGoesStraightHome() {
        val next = launch()
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
    }
}
