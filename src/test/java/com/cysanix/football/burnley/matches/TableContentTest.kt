/*
 * Checks the league table screen against a MockWebServer. The dispatcher answers the table and
 * form endpoints, and ICFootballCore is initialised against the server before TableViewModel takes
 * its footballDataSource. The test passes once every team's three-letter abbreviation is on
 * screen.
 */
package com.cysanix.football.burnley.matches

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.matches.table.TableContentLayout
import com.cysanix.football.burnley.matches.table.TableViewModel
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.core.ICFootballCore
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The league table screen loads the competition's table and form and shows a row per team. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class TableContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server per test instance. It is shut down after each test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheTableOfTheCompetition() {
        // Builds three team rows. Index 0 becomes teamId t0, position 1 and 9 points; index 2
        // becomes t2, position 3 and 3 points. Each abbreviation is the first three letters of the
        // name, upper-cased.
        val teams = listOf("Burnley", "Leeds", "Luton").withIndex().joinToString(",") { (i, name) ->
            """{"teamId":"t$i","name":"$name","abbreviation":"${name.take(3).uppercase()}","position":${i + 1},"points":${9 - 3 * i}}"""
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // The table body is keyed by "8", which matches compId = 8 passed to the layout.
                request.path!!.startsWith("/v2/tables/8") -> MockResponse().setBody(
                    """{"data":{"8":{"id":"table","competitionId":8,"seasonId":2024,
                       "competition":{"competitionName":"League","seasonName":"2024/25"},"groups":[{"name":"League","teams":[$teams]}]}}}""",
                )
                // Empty form data lets the table render without any form entries.
                request.path!!.startsWith("/v2/form/") -> MockResponse().setBody("""{"data":{}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Must run before ICFootballCore.footballDataSource is read below. The Unconfined
        // dispatchers start coroutines on the calling thread, and baseUrl sends every request to
        // the mock server.
        ICFootballCore.init(
            clientId = "club",
            apiKey = "key",
            dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            isStage = false,
            baseUrl = server.url("/").toString(),
        )
        val viewModel = TableViewModel(ICFootballCore.footballDataSource)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // highlightedTeamId t0 is the first team built above.
            BurnleyTheme { TableContentLayout(viewModel, highlightedTeamId = "t0", compId = 8) }
        }

        // BUR appears only after the table response has been parsed and drawn, so the other two
        // rows can be checked straight away.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("BUR").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("LEE").assertExists()
        compose.onNodeWithText("LUT").assertExists()
    }
}
