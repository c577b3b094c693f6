/*
 * Runs the results tab end to end under Robolectric. MatchesBackends serves canned JSON for
 * finished matches, CMS events and broadcasters, and a ResultsViewModel is built over those
 * backends and composed inside ResultsContentLayout. The test waits until the screen renders
 * loaded data, then reads the view model's state to check card order and broadcaster names. The
 * @After hook shuts down `backends`, so the test must assign it before anything that can fail.
 */
package com.cysanix.football.burnley.matches

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigBridgeEventsSeasonIdUseCase
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.event
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.match
import com.cysanix.football.burnley.matches.entities.MatchesItem
import com.cysanix.football.burnley.matches.results.ResultsContentLayout
import com.cysanix.football.burnley.matches.results.ResultsViewModel
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The results tab lists the team's finished matches and played CMS events, newest first, with their
 * broadcasters.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ResultsContentTest {

    /**
     * Gives MatchesBackends a fresh root directory for each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Lateinit because MatchesBackends needs the request lambda written in the test body. If the
     * test throws before assigning it, stop() fails with UninitializedPropertyAccessException.
     */
    private lateinit var backends: MatchesBackends

    @After
    fun stop() = backends.shutdown()

    @Test
    fun listsFinishedMatchesAndPlayedEventsNewestFirst() {
        // The lambda maps each request path to a JSON body, or to null for paths this test does
        // not serve.
        backends = MatchesBackends(folder.root) { request ->
            val path = request.path!!
            when {
                // Serves finished matches with ids 1 (10 August) and 2 (14 September). Together
                // with the played event on 20 August, newest first gives 2, event-played, 1, which
                // is the order asserted below.
                path.startsWith("/football/v1/matches?") && "status=result" in path -> """{"data":[
                    ${match(1, "result", "2024-08-10T14:00:00Z", 2, 1)},
                    ${match(2, "result", "2024-09-14T14:00:00Z", 0, 3)}]}"""
                // The PreMatch event on 1 October is not played, so no card is expected for it.
                path.startsWith("/bridge-events/") -> """{"data":[${event("event-played", "FullTime", "2024-08-20T18:00:00Z", "Bradford City", 3, 1)},
                    ${event("event-coming", "PreMatch", "2024-10-01T18:00:00Z", "Accrington Stanley")}]}"""
                // The one broadcaster entry carries opta alt id g2. The assertion expects its name
                // only on card 2, and null on match 1.
                path.startsWith("/broadcasters/") ->
                    """{"content":[{"fixture":{"altIds":{"opta":"g2"}},"broadcasters":[{"name":"Sky Sports"}]}]}"""
                else -> null
            }
        }
        val dispatchers = backends.dispatchers
        val viewModel = ResultsViewModel(
            dispatchers,
            backends.football,
            Navigator(dispatchers),
            LoadPcbsByCategoriesUseCase(ICBridge.bridgeRepository, dispatchers),
            ICBridgeEvents.bridgeEventsRepository,
            GetRemoteConfigBridgeEventsSeasonIdUseCase(backends.remoteConfig, dispatchers),
            "club",
            backends.broadcasters,
            GetPulseIdsFromOptaTeamIdUseCase(backends.remoteConfig, dispatchers),
        )

        // Image loading is set up before the layout is composed.
        ICImageLoaderCompose.init(CoilImageAdapter)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { ResultsContentLayout("t90", rememberLazyListState(), viewModel) }
        }

        // Waits up to five seconds for rendered text, so the state read next is already loaded.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("RIVALS 2").fetchSemanticsNodes().isNotEmpty() }
        // Keeps only MatchesItem.Match entries, so any other item kinds do not shift the positions
        // compared below.
        val cards = viewModel.viewState.value.matches!!.data!!.filterIsInstance<MatchesItem.Match>().map { it.match }
        assertEquals(listOf("2", "event-played", "1"), cards.map { it.id })
        assertEquals(listOf("Sky Sports", "Club TV", null), cards.map { it.broadcasterName })
    }
}
