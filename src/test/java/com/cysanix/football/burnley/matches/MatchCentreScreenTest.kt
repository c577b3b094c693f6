/*
 * Shows MatchCentreScreen for one match id in a Robolectric activity, with a view model built over
 * the clients of MatchesBackends and the process-wide CMS and tags singletons. Each test first
 * assigns backends, because show() reads it. The test then waits for texts to appear as it taps
 * through the tabs. The qualifier gives a tall window so that more of each tab is laid out at
 * once. Teardown pauses polling, destroys the activity and then shuts the server.
 */
package com.cysanix.football.burnley.matches

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadPollBlocksByLinkedIdsUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.matchcentre.MatchCentreScreen
import com.cysanix.football.burnley.matchcentre.MatchCentreViewModel
import com.cysanix.football.burnley.matchcentre.entities.MatchCentreTabItem
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.match
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.player
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.team
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The match centre of a live match: header, Latest, Commentary, Line-ups and team Stats; an unknown match shows the
 * error layout. The player stats take their view model from Hilt: start/StartScreensTest shows them in the real app.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h2400dp")
class MatchCentreScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backends: MatchesBackends

    /**
     * Set by show() and null until then.
     */
    private var controller: ActivityController<ComponentActivity>? = null
    private lateinit var viewModel: MatchCentreViewModel

    /** Stops the polling and the live header's animation, which would otherwise outlive the test. */
    @After
    fun stop() {
        // Polling is paused before the activity and then the server go away, so no request runs
        // against a closed server.
        viewModel.pausePolling()
        controller?.pause()?.stop()?.destroy()
        backends.shutdown()
    }

    /**
     * Builds the view model and the screen for matchId. backends must already be assigned.
     */
    private fun show(matchId: String) {
        val dispatchers = backends.dispatchers
        val navigator = Navigator(dispatchers)
        val bridge = ICBridge.bridgeRepository
        val tags = ICNotificationTagsCore.getTagsMediator()
        // The CMS repository is passed both through the use cases and directly. "club" matches the
        // client id that every core in MatchesBackends is initialised with.
        viewModel = MatchCentreViewModel(
            navigator,
            LoadArticlesByLinkedIdsUseCase(bridge, dispatchers),
            LoadPollBlocksByLinkedIdsUseCase(bridge, dispatchers),
            LoadBridgeArticleByIdUseCase(bridge, dispatchers),
            MediaItemClickedUseCase(navigator),
            dispatchers,
            backends.football,
            tags,
            OnLiveItemClickedUseCase(backends.liveContent, navigator),
            backends.liveContent,
            backends.auth,
            SetFixtureNotificationsUseCase(dispatchers, tags, navigator),
            bridge,
            "club",
            backends.broadcasters,
            GetPulseIdsFromOptaTeamIdUseCase(backends.remoteConfig, dispatchers),
        )
        // Installed before the content is set, so images in the header and articles have an
        // adapter when they first compose.
        ICImageLoaderCompose.init(CoilImageAdapter)
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            BurnleyTheme {
                // Stands in for the main screen's sheet host, which shows what BottomSheetController sends.
                var sheet by remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }
                LaunchedEffect(Unit) {
                    // Collects for as long as the composition lives. The safe cast turns any other
                    // event kind into null, which hides the sheet.
                    BottomSheetController.contentFlow.collect { sheet = (it as? BottomSheetController.Event.Content)?.content }
                }
                Column {
                    // The sheet is rendered above the screen in the same column, so its texts are
                    // found by the same text queries.
                    sheet?.let { Column(content = it) }
                    MatchCentreScreen(viewModel, matchId, MatchCentreTabItem.Latest)
                }
            }
        }
    }

    /**
     * Matches case-insensitively and as a substring, because the screen may upper-case names or
     * place them inside longer strings. It waits up to 15 seconds.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first case-insensitive exact match, since the same label can appear in more than
     * one node.
     */
    private fun tap(text: String) = compose.onAllNodesWithText(text, ignoreCase = true).onFirst().performClick()

    @Test
    fun aLiveMatchShowsItsHeaderAndEachTab() {
        // Kick-off was an hour ago, which agrees with the 60th minute the goal snippet reports.
        val kickOff = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).minusMinutes(60)
        // Extra feed fields spliced into the match after the venue: the current minute 60 of the
        // second half and one goal at minute 12 by player 1 for t90. The leading comma joins it to
        // the field before it.
        val goal = ""","minute":60,"period":"Second Half","events":[{"time":"12:00","type":"Goal","eventTimestamp":"$kickOff","period":"First Half",
            "minute":12,"teamId":"t90","goalDetails":{"player":{"playerId":1,"firstName":"Jo","lastName":"Smith"},"type":"Goal"}}]"""
        // Passes full team objects with line-ups and team stats, replacing the helper's plain
        // sides. The home side has a starting striker and goalkeeper, and the away side one
        // striker.
        val live = match(
            20, "live", kickOff.toString(), 2, 1, goal,
            """"homeTeam":${team("t90", "Burnley", 2, player(1, "Smith", 9, "Striker", 9, 90), player(2, "Brown", 1, "Goalkeeper", 1, 45))},
               "awayTeam":${team("t20", "Rivals", 1, player(3, "Jones", 10, "Striker", 9, 90))}""",
        )
        backends = MatchesBackends(folder.root) { request ->
            val path = request.path!!
            when {
                // The screen loads the single match from the v2 path, and the answer is still a
                // one-item data list.
                path.startsWith("/football/v2/matches/20?") -> """{"data":[$live]}"""
                // One commentary entry for the goal, which is the text the Commentary tab is
                // expected to show.
                path.startsWith("/football/v1/matches/20/commentary") -> """{"data":{"feedMatchId":20,"homeTeamName":"Burnley","homeTeamId":"t90",
                    "awayTeamName":"Rivals","awayTeamId":"t20","commentaryEntries":[{"comment":"Smith fires home!","time":"12'","period":1,"type":"goal","playerId":1}]}}"""
                // Any single-article request, including the tickets article, gets an article with
                // no content.
                path.startsWith("/bridge/v1/clients/club/articles/") ->
                    """{"data":{"article":{"id":"tickets","clientId":"club","blocked":false,"content":[]}},"status":"ok"}"""
                // Listing by the match-centre category returns one article, whose hero media title
                // is the text the Latest tab shows.
                path.startsWith("/bridge/v1/clients/club/articles?") && "categoryId=${BridgeData.MATCH_CENTRE_CATEGORY}" in path -> """{"data":{"articles":[
                    {"id":"a1","clientId":"club","publishDate":"2024-08-10T15:00:00Z","blocked":false,"heroMedia":{"contentType":"image","title":"Match report"},"content":[]}]},"status":"ok"}"""
                // The highlight of a result: none for a live match.
                path.startsWith("/bridge/v1/clients/club/articles?") -> """{"data":{"articles":[]},"status":"ok"}"""
                // A single poll with one option, whose validity window has not yet ended, so it
                // shows as open on the Latest tab.
                path.startsWith("/bridge/v1/clients/club/polls?") -> """{"data":[{"id":"p1","type":"MANUAL_SPONSORED","label":"Player of the match","votes":3,
                    "showNumberOfVotes":true,"publishDate":"2024-08-10T15:00:00Z","validFrom":"2024-08-10T15:00:00Z","validTo":"2099-08-11T15:00:00Z",
                    "shareable":false,"uiConfig":{"layout":"VERTICAL","optionImageOrientation":"SQUARE"},
                    "options":[{"id":"o1","label":"Smith","uiIndex":0,"votes":3,"selected":false}]}],"status":"ok"}"""
                else -> null
            }
        }
        show("20")

        // Header: score, minute and the scorer.
        waitFor("Smith")
        // Both the goal minute and the current minute appear. onFirst lets the same text occur in
        // several nodes.
        compose.onAllNodesWithText("12'").onFirst().assertExists()
        compose.onAllNodesWithText("60'").onFirst().assertExists()
        // Latest: the linked article and poll.
        waitFor("Match report")
        waitFor("Player of the match")
        tap("Commentary")
        waitFor("Smith fires home!")
        tap("Lineups")
        // The line-up opens on the club's side.
        waitFor("Brown")
        tap("Stats")
        // The Stats tab is checked by one text it shows once the team stats have loaded.
        waitFor("Attack")
    }

    @Test
    fun anUnknownMatchShowsTheErrorLayout() {
        // Every route answers 404 except the config file, so loading the match fails.
        backends = MatchesBackends(folder.root) { null }
        show("404")
        waitFor("The match could not be loaded")
    }
}
