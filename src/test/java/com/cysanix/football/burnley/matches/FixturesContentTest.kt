/*
 * Drives the fixtures tab against the local server of MatchesBackends. Each test installs a route
 * that answers the feeds by path, then builds a FixturesViewModel over real repositories and use
 * cases pointed at that server. It shows FixturesContentLayout in a Robolectric activity and
 * checks both the view model's state and the rendered semantics tree. The route reads values such
 * as liveScore at request time, so a test can change the next poll's answer while the screen runs.
 * Each test pauses polling and destroys its activity itself, and stop() shuts the server after
 * every test.
 */
package com.cysanix.football.burnley.matches

import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigBridgeEventsSeasonIdUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.event
import com.cysanix.football.burnley.matches.MatchesBackends.Companion.match
import com.cysanix.football.burnley.matches.entities.MatchesItem
import com.cysanix.football.burnley.matches.fixtures.FixturesContentLayout
import com.cysanix.football.burnley.matches.fixtures.FixturesViewModel
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.push.usecases.SetFixtureNotificationsUseCase
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ui.CoilImageAdapter
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * The fixtures tab: cards with the CMS tickets link and the broadcaster, a bell that writes the
 * fixture's alert tag, a live match polled until its new score shows, and the club's CMS events
 * among the matches.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FixturesContentTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test must assign this before anything else, because stop() shuts it down after every
     * test.
     */
    private lateinit var backends: MatchesBackends

    @After
    fun stop() = backends.shutdown()

    @Test
    fun cardsCarryTicketsAndBroadcasterTheBellWritesTheTagAndTheLiveScorePolls() {
        // The route reads this on every matches request, so a later set(2) changes the home score
        // in the next answer the poll receives.
        val liveScore = AtomicInteger(1)
        // Synchronized because the server records PUT bodies on its own thread while the test
        // thread reads the list.
        val tagWrites = Collections.synchronizedList(mutableListOf<String>())
        // Truncated to whole seconds so that toString() yields feed dates without a fractional
        // part.
        val now = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
        // A single CMS ticket block that links feed match 11 to its tickets URL through its linked
        // ids. Only match 11 gets a link, so the expected ticket URLs are null and then that URL.
        val ticket = """{"id":"t1","contentType":"custom","customContentType":"64d0f7dbe54dd9289474afdc","customContent":
            {"fixtureLinkedId_string":{"linkedIds":[{"sourceSystem":"OPTA_FOOTBALL_MATCH","sourceSystemId":"11"}]},"ticketsUrl_string":"https://tickets/11"}}"""
        backends = MatchesBackends(folder.root) { request ->
            val path = request.path!!
            when {
                // Match 10 kicked off 30 minutes ago and is live, with the current liveScore
                // against 0. Match 11 is a week away and has no scores yet.
                path.startsWith("/football/v1/matches?") -> """{"data":[
                    ${match(10, "live", now.minusMinutes(30).toString(), liveScore.get(), 0)},
                    ${match(11, "fixture", now.plusDays(7).toString(), null, null)}]}"""
                path.startsWith("/bridge/v1/clients/club/articles/${BridgeData.MATCH_TICKETS_ARTICLE_ID}") ->
                    """{"data":{"article":{"id":"tickets","clientId":"club","blocked":false,"content":[$ticket]}},"status":"ok"}"""
                path.startsWith("/bridge-events/") -> """{"data":[]}"""
                // The only broadcaster entry is tied to match 11 through its alt id g11.
                path.startsWith("/broadcasters/") ->
                    """{"content":[{"fixture":{"altIds":{"opta":"g11"}},"broadcasters":[{"name":"Sky Sports"}]}]}"""
                // The bell's tag write arrives as a PUT. Its body is recorded and answered with an
                // empty tag list.
                request.method == "PUT" && path.startsWith("/tags/devices/") -> request.body.readUtf8().let {
                    tagWrites += it
                    """{"tags":[]}"""
                }
                else -> null
            }
        }
        val viewModel = fixturesViewModel()
        val controller = showFixtures(viewModel)

        // Waits for the competition and broadcaster line, which can only render once both the
        // matches and the broadcasters have loaded.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("League // Sky Sports").fetchSemanticsNodes().isNotEmpty() }
        // The cards keep feed order: live match 10 comes before fixture 11.
        assertEquals(listOf("10", "11"), viewModel.cards().map { it.id })
        assertEquals(listOf(null, "https://tickets/11"), viewModel.cards().map { it.buyTicketUrl })
        // The match helper names the away side after the match id, and the card shows that name
        // upper-cased.
        compose.onNodeWithText("RIVALS 11").assertExists()

        // The bell is the card's one clickable without text; the first card is the live match.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config })
            .onFirst().performClick()
        // The tag PUT is sent asynchronously after the tap, so the test waits for the server to
        // record it.
        compose.waitUntil(5_000) { tagWrites.isNotEmpty() }
        // single() also fails if the bell wrote more than once. The assertion message is the body
        // itself, shown when the live match's id is missing from it.
        assertTrue(tagWrites.single(), "10" in tagWrites.single())

        // A match is on today, so the list keeps polling and picks up the new score.
        assertTrue(viewModel.shouldPoll)
        // From here on the server answers with a home score of 2. Nothing in the test requests it
        // again, so only the view model's own polling can bring it in.
        liveScore.set(2)
        // Idling the main looper on each check runs whatever Robolectric has queued there, so the
        // polled result can reach the view state. The 45-second limit leaves time for a poll
        // cycle.
        compose.waitUntil(45_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.cards().first().homeTeam.score == 2
        }
        // Stops the polling and the live card's animation, which would otherwise outlive the test.
        viewModel.pausePolling()
        // Destroying the activity disposes the composition and the animation running inside it.
        controller.pause().stop().destroy()
    }

    @Test
    fun eachMatchShowsOnceWithTheClubEventsAmongThemByDate() {
        // Truncated to whole seconds, as in the first test, so the feed dates carry no fraction.
        val now = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
        backends = MatchesBackends(folder.root) { request ->
            val path = request.path!!
            when {
                // Three matches: live match 10, then fixtures 11 and 12 at seven and fourteen days
                // ahead.
                path.startsWith("/football/v1/matches?") -> """{"data":[
                    ${match(10, "live", now.minusMinutes(30).toString(), 1, 0)},
                    ${match(11, "fixture", now.plusDays(7).toString(), null, null)},
                    ${match(12, "fixture", now.plusDays(14).toString(), null, null)}]}"""
                path.startsWith("/bridge/v1/clients/club/articles/${BridgeData.MATCH_TICKETS_ARTICLE_ID}") ->
                    """{"data":{"article":{"id":"tickets","clientId":"club","blocked":false,"content":[]}},"status":"ok"}"""
                // This is answered only for this exact team id and season id 2024. The season
                // comes from the remote config that MatchesBackends serves, and the team id is the
                // one the event helper gives the home side. Any other events query falls through
                // to a 404.
                path.startsWith("/bridge-events/v2/public/clients/club/events?teamId=614b52ec4362485f1df012fa&seasonId=2024") ->
                    """{"data":[${event("event-played", "FullTime", now.minusDays(3).toString(), "Bradford City", 3, 1)},
                        ${event("event-friendly", "PreMatch", now.plusDays(10).toString(), "Accrington Stanley")}]}"""
                else -> null
            }
        }
        val viewModel = fixturesViewModel()
        val controller = showFixtures(viewModel)

        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Idling the looper lets the merged matches and events reach the view state, and the
            // wait ends once any card exists.
            viewModel.cards().isNotEmpty()
        }
        // The played event belongs to the results; the coming one sits between the matches it falls between.
        assertEquals(listOf("10", "11", "event-friendly", "12"), viewModel.cards().map { it.id })
        // A lazy list composes only the items near the viewport, so the test scrolls until the
        // event's competition and broadcaster line exists.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Club Friendly // Club TV"))
        compose.onNodeWithText("ACCRINGTON STANLEY").assertExists()
        // The event's card offers no match centre; the match card after it does.
        val texts = compose.onNode(hasScrollAction()).fetchSemanticsNode().children
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        // The slice from the event's away name up to the next match's away name covers only the
        // event card, and the tail from match 12 onward covers that match's card.
        val nextMatch = texts.indexOf("RIVALS 12")
        assertTrue(texts.toString(), "Match centre" !in texts.subList(texts.indexOf("ACCRINGTON STANLEY"), nextMatch))
        assertTrue(texts.toString(), "Match centre" in texts.subList(nextMatch, texts.size))
        viewModel.pausePolling()
        controller.pause().stop().destroy()
    }

    /**
     * Builds the view model from the clients owned by MatchesBackends plus the process-wide CMS,
     * CMS events and tags singletons, which its init points at the same server. A single Navigator
     * is shared by the view model and the use cases that navigate.
     */
    private fun fixturesViewModel(): FixturesViewModel {
        val dispatchers = backends.dispatchers
        val navigator = Navigator(dispatchers)
        val tags = ICNotificationTagsCore.getTagsMediator()
        return FixturesViewModel(
            dispatchers,
            backends.football,
            navigator,
            tags,
            LoadPcbsByCategoriesUseCase(ICBridge.bridgeRepository, dispatchers),
            LoadBridgeArticleByIdUseCase(ICBridge.bridgeRepository, dispatchers),
            ICBridgeEvents.bridgeEventsRepository,
            GetRemoteConfigBridgeEventsSeasonIdUseCase(backends.remoteConfig, dispatchers),
            backends.liveContent,
            OnLiveItemClickedUseCase(backends.liveContent, navigator),
            SetFixtureNotificationsUseCase(dispatchers, tags, navigator),
            "club",
            backends.broadcasters,
            GetPulseIdsFromOptaTeamIdUseCase(backends.remoteConfig, dispatchers),
        )
    }

    /**
     * Sets up the activity, installs the image adapter and grants the notification permission
     * before setting the content. That way the bell tapped later runs with the permission already
     * held.
     */
    private fun showFixtures(viewModel: FixturesViewModel) = Robolectric.buildActivity(ComponentActivity::class.java).setup().also {
        ICImageLoaderCompose.init(CoilImageAdapter)
        shadowOf(it.get().application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // t90 is the club's team id used by both the served config and the match helper.
        it.get().setContent { BurnleyTheme { FixturesContentLayout("t90", rememberLazyListState(), viewModel) } }
    }

    /**
     * Reads the view state directly and keeps only match items, dropping any other list entries.
     * It is empty until the first load completes.
     */
    private fun FixturesViewModel.cards() =
        viewState.value.matches?.data.orEmpty().filterIsInstance<MatchesItem.Match>().map { it.match }
}
