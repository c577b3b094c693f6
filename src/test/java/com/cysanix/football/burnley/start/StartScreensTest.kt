/*
 * Drives the real app under Robolectric from its launcher, against one MockWebServer on port 8089
 * that every test in the class shares, and checks which screens open and what reaches the server.
 * Activities are built with show, which records their controllers in open; next polls an
 * activity's started intents and shows the one it starts, and closeFinished destroys whatever the
 * app has finished. settle moves the main looper, a hand-driven Compose clock and wall-clock time
 * forward together, so that work on network threads can finish. The companion's dispatcher answers
 * by path prefix, records every path and keeps deviceTags as the server's merged copy of the
 * device's tags, and reset clears that state after each test.
 */
package com.cysanix.football.burnley.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.auth2.core.ICAuth
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollBottomSheetFragment
import com.cysanix.football.burnley.App
import com.cysanix.football.burnley.main.R as MainR
import com.cysanix.football.burnley.matchcentre.R as MatchCentreR
import com.cysanix.football.burnley.matches.R as MatchesR
import com.cysanix.football.burnley.menu.R as MenuR
import com.cysanix.football.burnley.onboarding.R as OnboardingR
import com.cysanix.football.burnley.settings.R as SettingsR
import com.cysanix.football.burnley.ticketing.R as TicketingR
import com.cysanix.football.burnley.videos.R as VideosR
import com.cysanix.football.burnley.main.MainActivity
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.match
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.player
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.team
import com.cysanix.football.burnley.navigation.BridgePollEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.onboarding.OnboardingActivity
import com.cysanix.football.burnley.splash.SplashActivity
import com.cysanix.football.burnley.updater.ForcedUpdateActivity
import com.cysanix.fs2.auth.FanscoreAuthProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The real App and launcher, against a local server on the port that the settings name. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w400dp-h2400dp")
class StartScreensTest {
    /**
     * An empty rule owns no activity: it finds the Compose content of whichever activity show has
     * built, so a test can move across the app's real activities.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /** Closes what this test opened and forgets what its app sent: the server runs on for the next test, whose App starts before the test does. */
    @After
    fun reset() {
        // Every open activity is finished first so that closeFinished destroys all of them; toList
        // copies open because closeFinished removes from it.
        open.toList().forEach { it.get().finish() }
        closeFinished()
        // Back to a version no build is below, so the next test's remote config does not open the
        // forced update.
        minVersion = 1
        paths.clear()
        deviceTags.clear()
    }

    /** Runs the app for [millis]: the main looper, the Compose clock (whose endless animations never idle) and the network. */
    private fun settle(millis: Long = 1000) = repeat((millis / 50).toInt()) {
        // Turned off on every step, since a test may switch it on; the clock then moves only by
        // advanceTimeBy, so endless animations cannot hold it.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // The real sleep gives OkHttp, the server and background coroutines time to answer; what
        // they post to the main looper runs on the next step. With the default, settle() makes 20
        // such 50 ms steps; a millis below 50 makes none.
        Thread.sleep(50)
    }

    /**
     * Controllers of every activity built and not yet destroyed, in the order they were built.
     */
    private val open = mutableListOf<ActivityController<out Activity>>()

    /**
     * setup drives the new activity through create, start and resume, so its Compose content
     * exists when this returns.
     */
    private fun <A : Activity> show(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { open += it }.setup().get()

    /** Closes what the app has finished, as Android does, so that its screens stop collecting navigation events. */
    private fun closeFinished() = open.filter { it.get().isFinishing }.forEach {
        // Lifecycle calls in Android's order; removing from open while looping is fine because
        // filter made a separate list.
        it.pause().stop().destroy()
        open -= it
    }

    /** The next activity that [from] starts, shown. */
    private fun next(from: Activity): Activity {
        // Up to 200 polls of 50 ms each, about ten seconds of app time; nextStartedActivity takes
        // the intent off the shadow's queue, so a start is shown only once.
        repeat(200) {
            settle(50)
            shadowOf(from).nextStartedActivity?.let {
                // The class comes from the intent's component and the intent itself is passed on,
                // so the new activity gets its data and extras; closeFinished then destroys from
                // if it finished itself, as a splash screen does.
                val started = show(Class.forName(it.component!!.className) as Class<Activity>, it)
                closeFinished()
                return started
            }
        }
        error("${from.javaClass.simpleName} opened nothing")
    }

    /** Starts the app from its launcher (or a link), after closing what is open. */
    private fun launch(data: String? = null): Activity {
        // Same clean-up as reset, so at most the new splash screen and what it opens are live.
        open.toList().forEach { it.get().finish() }
        closeFinished()
        // With data null the intent has no data. The result is what the splash opens: onboarding
        // on a first run, main on a later one, forced update when minVersion is above the build's.
        return next(show(SplashActivity::class.java, Intent(app, SplashActivity::class.java).setData(data?.let(Uri::parse))))
    }

    private fun tap(text: String) {
        // The first node with the text is clicked, since a label may appear more than once; one
        // second of settling follows.
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    /**
     * ignoreCase lets a string resource match a label that is rendered in another case.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    private fun home(): MainActivity {
        // Both permissions are granted before onboarding, so Robolectric reports them as held when
        // its buttons ask.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)
        val onboarding = launch()
        assertTrue(onboarding is OnboardingActivity)
        // Onboarding's three steps in order: skip the intro, then the notifications and location
        // buttons, after which it starts main.
        tap(app.getString(OnboardingR.string.onboarding_skip))
        tap(app.getString(OnboardingR.string.notifications_button))
        tap(app.getString(OnboardingR.string.location_button))
        return next(onboarding) as MainActivity
    }

    @Test
    fun firstRunShowsOnboardingWhoseEndOpensHomeAndASecondStartGoesStraightHome() {
        home()
        // Passes only if finishing onboarding was stored, so the second launch skips it.
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun aMinimumVersionAboveTheBuildsOpensForcedUpdate() {
        // Served as minVersionCode.android by the remote config branch below.
        minVersion = 1_000_000
        assertTrue(launch() is ForcedUpdateActivity)
    }

    @Test
    fun pushDeepLinksOpenTheirScreens() {
        home()
        // A link reaches the splash screen as its intent's data; three seconds give the matches
        // screen time to load.
        launch("burnley://matches")
        settle(3000)
        assertTrue(shows(app.getString(MatchesR.string.matches_tab_results)))
        launch("burnley://news/a1")
        settle(3000)
        // The article is checked by the request it causes: its id a1 appears in the article path.
        assertTrue(paths.any { it.startsWith("/bridge/v1/clients/burnley/articles/a1") })
    }

    @Test
    fun eachBottomBarTabOpensItsScreen() {
        home()
        tap(app.getString(MainR.string.bottom_nav_matches))
        assertTrue(shows(app.getString(MatchesR.string.matches_tab_results)))
        tap(app.getString(MainR.string.bottom_nav_tickets))
        assertTrue(shows(app.getString(TicketingR.string.ticketing_home_item_wallet)))
        tap(app.getString(MainR.string.bottom_nav_videos))
        assertTrue(shows(app.getString(VideosR.string.videos_index_screen_title)))
        tap(app.getString(MainR.string.bottom_nav_more))
        assertTrue(shows(app.getString(MenuR.string.menu_item_squads)))
    }

    /** The wallet's refresh runs as WorkManager runs it in the app, once the network allows. */
    @Test
    fun aSignedInFansWalletListsTheirComingMatchesFromTheServer() {
        // Tokens are stored before home starts, so the app runs signed in: FAN_TOKEN goes in both
        // as the "Bearer" header value and as the raw token.
        runBlocking { ICAuth.tokenStore.setTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN, "Bearer $FAN_TOKEN", FAN_TOKEN) }
        home()
        tap(app.getString(MainR.string.bottom_nav_tickets))
        // The wallet item's label is rendered in upper case, hence uppercase().
        tap(app.getString(TicketingR.string.ticketing_home_item_wallet).uppercase())
        settle(3000)
        // The eventName served by the /ticketing/v2/tickets branch.
        assertTrue(shows("Burnley v Rivals"))
    }

    @Test
    fun theStartGivesTheDeviceTheDefaultAlertTagsAndTheFansId() {
        home()
        // Each tag is checked by name against deviceTags, which holds the last value sent for that
        // name.
        for (tag in listOf("football_opta_team_t90", "lineupAlert", "kickoffAlert", "halfTimeAlert", "fullTimeAlert", "goalAlert", "missedPenaltyAlert", "redCardAlert")) {
            assertEquals(tag, "true", deviceTags[tag])
        }
        // The anonymous fan's id, or a signed-in fan's where an earlier test of this JVM left one signed in.
        assertTrue(deviceTags["fsId"] in setOf("anon", "1001"))
    }

    @Test
    fun switchingAnAlertSendsItsTagsAndTheSwitchShowsTheServersAnswer() {
        home()
        // More, then Settings, then Notifications, each clicked by its label and settled.
        for (text in listOf(MainR.string.bottom_nav_more, MenuR.string.menu_item_settings, SettingsR.string.settings_item_notifications)) {
            compose.onAllNodesWithText(app.getString(text), ignoreCase = true)[0].performClick()
            settle()
        }
        // The switches in their labels' order: line-ups, kick-off, goals, cards.
        assertTrue(shows(app.getString(SettingsR.string.settings_notifications_match_notifications_goals)))
        // Index 2 is the goals switch in the order given above.
        val goals = compose.onAllNodes(isToggleable())[2]
        // The start's tags reach the device's copy while the app runs on.
        repeat(50) { if (goals.fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) != ToggleableState.On) settle(100) }
        // The click sends a PUT of tags; deviceTags then holds the server's merged copy.
        goals.assertIsOn().performClick()
        settle()
        // One switch sets two tags, goals and missed penalties.
        assertEquals("false", deviceTags["goalAlert"])
        assertEquals("false", deviceTags["missedPenaltyAlert"])
        // The switch follows the server's reply, which now holds false for the goals tag.
        goals.assertIsOff()
    }

    @Test
    fun homesFullTableEventOpensMatchesOnTheLeagueTable() {
        val main = home()
        // The event goes straight to main's navigator. Team t90 has tableCompId 8 in the served
        // remote config, so the table comes from /football/v2/tables/8, whose one row carries BUR.
        main.navigator.sendNavigationEvent(MatchesNavigationEvent("t90", MatchesNavigationEvent.Tab.TABLE))
        settle(3000)
        assertTrue(shows("Pos") && shows("BUR"))
    }

    @Test
    fun aPollRouteOpensItsSheet() {
        val main = home()
        // Only the sheet's fragment is checked; the polls list the server serves is empty.
        main.navigator.sendNavigationEvent(BridgePollEvent("p1"))
        settle()
        assertTrue((main as FragmentActivity).supportFragmentManager.fragments.any { it is BridgePollBottomSheetFragment })
    }

    @Test
    fun aLockedStreamWithoutSignInShowsTheExclusiveContentPrompt() {
        val main = home()
        main.navigator.sendNavigationEvent(PlayStreamEvent("entry-1", "Live", null, true, null))
        settle()
        // The AlertDialog title is found by the appcompat id; the !! fails the test when the
        // latest dialog has no such title.
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals(app.getString(MainR.string.exclusive_content_title), title.text.toString())
    }

    @Test
    fun thePlayerStatsFilterChangesThePlayerShown() {
        val main = home()
        // Match 20 is answered with LIVE_MATCH and an empty commentary.
        main.navigator.sendNavigationEvent(MatchCentreNavigationEvent("20", MatchCentreNavigationEvent.Tab.STATS))
        settle(3000)
        tap(app.getString(MatchCentreR.string.match_centre_stats_tab_player))
        // Players are listed by position: the goalkeeper first, with his minutes played.
        assertTrue(shows("Jo Brown") && shows("45") && !shows("90"))
        // Tapping the shown player opens the filter; tapping the other chooses him.
        tap("Jo Brown")
        tap("Jo Smith")
        assertTrue(shows("90") && !shows("45"))
    }

    @Test
    fun aClosedHomeLeavesNoListenerForTheCmsTaps() {
        // Finishing alone is not enough: closeFinished destroys the activity, as Android would,
        // before the check.
        home().finish()
        closeFinished()
        // false means no listener handled the link.
        assertFalse(ICBridgeUICompose.handleEvent(BridgeEvent.WebLinkEvent("https://club.example/tickets")))
    }

    private companion object {
        /**
         * Read by the dispatcher on every remote config request, so a test can change it before
         * launching.
         */
        private var minVersion = 1
        /**
         * Copy-on-write because MockWebServer dispatches on its own threads while the test thread
         * reads.
         */
        private val paths = CopyOnWriteArrayList<String>()
        /** The tags the server holds for the device, as the tags server keeps them: a set tag replaces the one of its name. */
        private val deviceTags = ConcurrentHashMap<String, String>()
        /**
         * A single server for the class; its state lives in this companion and is cleared by
         * reset, not by restarting it.
         */
        private val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Each path is recorded before matching, so requests answered 404 are kept
                    // too.
                    val path = request.path!!.also(paths::add)
                    return when {
                        // Prefixes are tried in order and the first match wins.
                        path.startsWith("/remote-config/") -> MockResponse().setBody(
                            """{"minVersionCode":{"android":$minVersion},"bridgeEvents":{"seasonId":"2024"},
                               "teams":[{"id":"t90","team":"MEN","tableCompId":8,"pulseTeamId":43,"pulseCompId":1}],
                               "links":{"buyTickets":"https://tickets","hospitality":"https://hospitality","conferenceAndEvents":"https://events","memberships":"https://members"}}"""
                        )
                        // The "?" keeps /matches/20/commentary out of this branch.
                        path.startsWith("/football/v2/matches/20?") -> MockResponse().setBody(LIVE_MATCH)
                        path.startsWith("/football/v1/matches/20/commentary") -> MockResponse().setBody(
                            """{"data":{"feedMatchId":20,"homeTeamId":"t90","awayTeamId":"t20","commentaryEntries":[]}}"""
                        )
                        path.startsWith("/football/v2/tables/8") -> MockResponse().setBody(
                            """{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,"competition":{"competitionName":"League","seasonName":"2024/25"},
                               "groups":[{"name":"League","teams":[{"teamId":"t90","name":"Burnley","abbreviation":"BUR","position":1,"points":9}]}]}}}"""
                        )
                        path.startsWith("/football/v2/form/") -> MockResponse().setBody("""{"data":{}}""")
                        // The "?" separates the article list from a single article, which the
                        // "articles/" branch below answers.
                        path.startsWith("/bridge/v1/clients/burnley/articles?") -> MockResponse().setBody("""{"data":{"articles":[]},"status":"ok"}""")
                        path.startsWith("/bridge/v1/clients/burnley/polls?") -> MockResponse().setBody("""{"data":[],"status":"ok"}""")
                        path.startsWith("/bridge/v1/clients/burnley/articles/") -> MockResponse().setBody(
                            """{"data":{"article":{"id":"a","clientId":"burnley","blocked":false,"content":[]}},"status":"ok"}"""
                        )
                        // An anonymous token, as the sign-in server gives a fan who has not signed in.
                        path.startsWith("/fs-auth-provider/oauth/token") ->
                            MockResponse().setBody("""{"access_token":"eyJhbGciOiJub25lIn0.eyJzdWIiOiJhbm9uIiwiZXhwIjo0MTAyNDQ0ODAwLCJhdXRob3JpdGllcyI6WyJST0xFX0FOT05ZTU9VU18qIl19.sig","refresh_token":"eyJhbGciOiJub25lIn0.eyJzdWIiOiJhbm9uIiwiZXhwIjo0MTAyNDQ0ODAwLCJhdXRob3JpdGllcyI6WyJST0xFX0FOT05ZTU9VU18qIl19.sig"}""")
                        // Only a PUT is read as tags; any other method on this path falls through
                        // to 404.
                        request.method == "PUT" && path.startsWith("/tags/devices/") -> {
                            val sent = JSONObject(request.body.readUtf8()).getJSONArray("tags")
                            // Each tag sent replaces any held under its name; tags not sent are
                            // kept.
                            for (i in 0 until sent.length()) deviceTags[sent.getJSONObject(i).getString("name")] = sent.getJSONObject(i).getString("value")
                            // The reply lists every tag held, not just the ones sent in this
                            // request.
                            MockResponse().setBody(JSONObject().put("tags", JSONArray(deviceTags.map { JSONObject().put("name", it.key).put("value", it.value) })).toString())
                        }
                        // The event starts seven days from the request, so it is always a coming
                        // match.
                        path.startsWith("/ticketing/v2/tickets?") -> MockResponse().setBody(
                            """{"data":[{"id":"tk-1","status":"ACTIVE","metadata":{"matchId":"30"},"eventStart":"${java.time.ZonedDateTime.now().plusDays(7)}",
                               "eventName":"Burnley v Rivals","priceClass":"Adult","sourceSystem":"TM","sourceSystemId":"s-1","sourceSystemEventId":"e30",
                               "season":false,"transferable":true,"transferState":{"status":"NOT_TRANSFERRED"},"barcode":"B-1","barcodeVisibilityWindow":24}]}"""
                        )
                        path.startsWith("/streamplay/fixtures") -> MockResponse().setBody("""{"fixtures":[]}""")
                        // Every request to the video gateway is refused with 401.
                        path.startsWith("/video-gateway/") ->
                            MockResponse().setResponseCode(401).setBody("""{"error":{"code":"authentication_required"}}""")
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
        }

        /** Started once for the class, as Robolectric creates each test's App, whose onCreate sends the push tags at once, before the test. */
        @BeforeClass @JvmStatic
        fun startServer() = server.start(8089)

        /**
         * Runs after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()

        /** A fan's token, as the sign-in server gives it (unsigned, with the fan's authority). */
        const val FAN_TOKEN = "eyJhbGciOiJub25lIn0.eyJzdWIiOiIxMDAxIiwiZXhwIjo0MTAyNDQ0ODAwLCJhdXRob3JpdGllcyI6WyJST0xFX1VTRVIiXX0.sig"

        /**
         * Built once when the companion loads: kick-off an hour before that moment, truncated to
         * whole seconds so the ISO text has no fraction. The two raw fragments add the minute,
         * period and events, then both teams with their players.
         */
        val LIVE_MATCH = """{"data":[${match(
            20, "live", java.time.Instant.now().minusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), 1, 0,
            ""","minute":60,"period":"Second Half","events":[]""",
            """"homeTeam":${team("t90", "Burnley", 1, player(9, "Smith", 9, "Striker", 9, 90), player(1, "Brown", 1, "Goalkeeper", 1, 45))},"awayTeam":${team("t20", "Rivals", 0)}""",
        )}]}"""
    }
}
