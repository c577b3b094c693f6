/*
 * Renders each ticketing screen on its own in a bare ComponentActivity under the app's themes,
 * with its view model wired by hand to the ticketing library, which setUp points at a fresh
 * MockWebServer for each test. The server's dispatcher strips the /ticketing/ prefix and any
 * query, records every request and answers tickets, transfers, client config and remote config;
 * any other path is a 404 with an error body. Screens ask for what to open through a shared
 * Navigator, whose events nextEvent collects one at a time. Tests that turn autoAdvance off rely
 * on waitFor and stepByHand to move the Compose clock and main looper; use cases run on Unconfined
 * dispatchers and WorkManager runs work synchronously.
 */
package com.cysanix.football.burnley.ticketing

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.ICAuth
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.football.burnley.config.di.RemoteConfigModule
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigLinksUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.NavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.ShareTicketsEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailScreen
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel
import com.cysanix.football.burnley.ticketing.home.TicketingHomeScreen
import com.cysanix.football.burnley.ticketing.home.TicketingHomeViewModel
import com.cysanix.football.burnley.ticketing.list.TicketingListScreen
import com.cysanix.football.burnley.ticketing.list.TicketingListViewModel
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemTicketsScreen
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferScreen
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferViewModel
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import com.cysanix.network2.core.ICNetwork
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.usecase.GenerateTicketTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.GetAllTicketEventsUseCase
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventFromTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventUseCase
import com.cysanix.ticketing.core.domain.usecase.GetTicketsForEventUseCase
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase
import com.cysanix.ticketing.core.domain.usecase.RedeemTicketTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.RefreshAllTicketsUseCase
import com.cysanix.ticketing.core.domain.usecase.RefreshTicketsUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The ticketing screens as the fan uses them, over the ticketing library and a local server speaking its API. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w411dp-h1200dp")
class TicketingScreensTest {

    /**
     * An empty rule finds the content of whichever activity show builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server for each test, since JUnit makes a new instance per test; server.url starts it
     * on first use.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Unconfined everywhere, so use case coroutines start on the calling thread instead of a pool.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Shared by every view model here and by nextEvent, which reads its event flow.
     */
    private val navigator = Navigator(dispatchers)
    /**
     * Every request the server receives, in order of arrival, for the body checks at the ends of
     * the tests.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Two hours ahead of the test's start and shared by every ticket, so all of them are coming
     * events.
     */
    private val kickoff = ZonedDateTime.now().plusHours(2)
    /**
     * A getter, not a value: field initialisers run before setUp, and only Ticketing.init there
     * sets up the data source.
     */
    private val data get() = Ticketing.ticketsDataSource
    /**
     * A new use case on each read, over the current data source.
     */
    private val refreshTickets get() = RefreshTicketsUseCase(data, dispatchers)

    /**
     * ticket("t1", "e1") gives event name "Match e1", price class "Adult t1" and barcode "B-t1";
     * tests look for these texts on screen.
     */
    private fun ticket(id: String, event: String) =
        """{"id":"$id","status":"ACTIVE","metadata":{"matchId":"g1"},"eventStart":"$kickoff","eventName":"Match $event",
           "priceClass":"Adult $id","sourceSystem":"TM","sourceSystemId":"s-$id","sourceSystemEventId":"$event","season":false,
           "transferable":true,"transferState":{"status":"NOT_TRANSFERRED"},"barcode":"B-$id","barcodeVisibilityWindow":24}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // "/ticketing/v2/tickets?x=1" becomes "v2/tickets". Paths outside /ticketing/ keep
                // their leading slash, so none of the branches match them.
                val path = request.path!!.removePrefix("/ticketing/").substringBefore('?')
                return when {
                    // Two tickets of one event, e1.
                    path == "v2/tickets" -> MockResponse().setBody("""{"data":[${ticket("t1", "e1")},${ticket("t2", "e1")}]}""")
                    // Tried before the next branch, which "v2/tickets/transfers" would also match
                    // since it starts with "v2/tickets/t".
                    path == "v2/tickets/transfers" -> MockResponse().setBody("""{"data":"ABC123"}""")
                    // A single ticket, e.g. "v2/tickets/t2", comes back as that id in event e9.
                    path.startsWith("v2/tickets/t") -> MockResponse().setBody("""{"data":${ticket(path.substringAfterLast('/'), "e9")}}""")
                    path == "v2/transfers" -> MockResponse().setBody("{}")
                    // Only the code GOOD is known: it holds transfers x7 and x8 of tickets t7 and
                    // t8. Any other code, such as NOPE, gets the 404.
                    path == "v2/transfers/code/GOOD" -> MockResponse().setBody(
                        """{"data":[{"id":"x7","code":"r7","ticket":${ticket("t7", "e9")}},{"id":"x8","code":"r8","ticket":${ticket("t8", "e9")}}]}""")
                    // The client config for the client id "club" given to Ticketing.init below.
                    path == "v1/clients/club" -> MockResponse().setBody(
                        """{"data":{"nfcPassEnabled":false,"ticketTransferEnabled":true,"ticketWaiverRequired":false,
                           "ticketTransferConfiguration":{"codeLength":6},
                           "accountLinkingConfiguration":{"accountLinkingEnabled":false,"accountUnlinkingEnabled":false}}}""")
                    // Remote config, which the home test's repository asks for under the same base
                    // URL.
                    path == "config.json" -> MockResponse().setBody(
                        """{"minVersionCode":{"android":1},"bridgeEvents":{"seasonId":"2024"},"teams":[],
                           "links":{"buyTickets":"https://tickets","hospitality":"https://hospitality","conferenceAndEvents":"https://events","memberships":"https://members"}}""")
                    else -> MockResponse().setResponseCode(404).setBody("""{"data":"not_found","message":"Not found"}""")
                }
            }
        }
        // A synchronous executor runs enqueued work on the calling thread once its constraints are
        // met.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Points the library at this test's server, with the client id "club" and a token provider
        // that always returns "token".
        Ticketing.init(context, "club", dispatchers, { "token" }, false, server.url("/ticketing/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun show(content: @Composable () -> Unit) {
        // setup brings the activity to resumed before its content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BurnleyTheme { BurnleyTicketingTheme { content() } }
        }
    }

    private fun stepByHand() {
        // With autoAdvance on, Compose moves its own clock, so nothing is done.
        if (compose.mainClock.autoAdvance) return
        compose.mainClock.advanceTimeBy(100)
        // Runs what the step posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for a text; the clock is stepped by hand where an endless progress animation would keep compose from idling
     * (the wallet's loading bar, the code field's cursor), and the main looper is run so the view model sees the sign-in. */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        stepByHand()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private val events = mutableListOf<NavigationEvent>()

    /** The next event the screen sends, waited for while the main looper runs. */
    private fun nextEvent(): NavigationEvent {
        // A collector is started on IO for each call and cancelled once an event has arrived;
        // access to events is synchronised because it fills from IO while the test thread reads.
        val collector = CoroutineScope(Dispatchers.IO).launch { navigator.navigationEventFlow.collect { synchronized(events) { events += it } } }
        compose.waitUntil(10_000) { stepByHand(); synchronized(events) { events.isNotEmpty() } }
        collector.cancel()
        // The oldest event is returned; any later ones stay for the next call.
        return synchronized(events) { events.removeAt(0) }
    }

    private fun jwt(authority: String): String {
        // URL-safe Base64 without padding or line breaks, as token parts are written.
        fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The token expires an hour after it is made.
        val exp = System.currentTimeMillis() / 1000 + 3600
        return encode("""{"alg":"none"}""") + "." + encode("""{"sub":"fan","exp":$exp,"authorities":["$authority"]}""") + ".sig"
    }

    @Test
    fun homeButtonsOpenTheWalletTheConfiguredLinksAndTheMatchdayArticle() {
        // An in-memory database, so cached remote config never outlives the test; it is closed at
        // the end.
        val database = Room.inMemoryDatabaseBuilder(context, RemoteConfigDatabase::class.java).build()
        // The config service uses the server's /ticketing/ URL, so its config.json request reaches
        // the config.json branch.
        val config = RemoteConfigRepository(
            dispatchers,
            RemoteConfigModule.provideRemoteConfigRateLimiter(context.getSharedPreferences("ticketing-test", Context.MODE_PRIVATE)),
            RemoteConfigModule.provideRemoteConfigService(server.url("/ticketing/").toString()),
            RemoteConfigModule.provideRemoteConfigDao(database),
            "key",
        )
        show { TicketingHomeScreen(TicketingHomeViewModel(dispatchers, navigator, GetRemoteConfigLinksUseCase(config, dispatchers))) }

        // Each click is followed by nextEvent, so the list keeps the buttons' order.
        val events = listOf(
            R.string.ticketing_home_item_wallet, R.string.ticketing_home_item_buy_tickets, R.string.ticketing_home_item_hospitality,
            R.string.ticketing_home_item_matchday_info, R.string.ticketing_home_item_conference_and_events, R.string.ticketing_home_item_memberships,
        ).map {
            // Home labels are rendered in upper case.
            compose.onNodeWithText(context.getString(it).uppercase()).performClick()
            nextEvent()
        }

        // The web links carry the links served in config.json; matchday info opens an article
        // instead of a link.
        assertEquals(
            listOf(
                TicketsListScreenEvent(),
                WebLinkEvent("https://tickets", "Tickets Online", "Ticket Home"),
                WebLinkEvent("https://hospitality", "Hospitality Online", "Ticket Home"),
                BridgeArticleEvent(BridgeData.MATCHDAY_INFO_ARTICLE_ID),
                WebLinkEvent("https://events", "Conference and Events Online", "Ticket Home"),
                WebLinkEvent("https://members", "Memberships Online", "Ticket Home"),
            ),
            events
        )
        database.close()
    }

    @Test
    fun walletAsksASignedOutFanToSignInAndListsASignedInFansTicketEvents() {
        // Initialised here because this test stores tokens through ICAuth.tokenStore.
        ICAuth.init(context, CoroutineDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
        // The auth services sit under /auth/, which the dispatcher answers with its 404.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/auth/")).addConverterFactory(ICNetwork.converterFactory).build()
        val auth = FanscoreAuthProvider(
            retrofit.create(AuthService::class.java), retrofit.create(SocialLoginService::class.java), "club", "device-1", dispatchers,
        )
        val workManager = WorkManager.getInstance(context)
        val viewModel = TicketingListViewModel(
            navigator, auth, dispatchers, GetAllTicketEventsUseCase(data, dispatchers, workManager),
            RefreshAllTicketsUseCase(data, dispatchers), LoadClientConfigUseCase(data),
        )
        // Turned off before the screen shows, because the wallet's loading bar would keep Compose
        // from idling.
        compose.mainClock.autoAdvance = false
        show { TicketingListScreen(viewModel) }

        waitFor(context.getString(R.string.ticketing_list_login_title))
        compose.onNodeWithText(context.getString(R.string.ticketing_list_login_button)).performClick()
        assertEquals(LoginEvent, nextEvent())

        // A token with ROLE_USER signs the fan in; the view model sees it while waitFor runs the
        // main looper.
        runBlocking { ICAuth.tokenStore.setTokens(FanscoreAuthProvider.FANSCORE_AUTH_TOKEN, "Bearer ${jwt("ROLE_USER")}", jwt("ROLE_USER")) }
        // Waits until the sync work is enqueued; its network constraint keeps it from running.
        compose.waitUntil(10_000) { stepByHand(); workManager.getWorkInfosForUniqueWork(GetAllTicketEventsUseCase.SYNC_ALL_TICKETS_WORK_NAME).get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork(GetAllTicketEventsUseCase.SYNC_ALL_TICKETS_WORK_NAME).get().single()
        // Declaring the constraints met runs the sync at once on the synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        // "Match e1" is the one event that tickets t1 and t2 share.
        waitFor("Match e1")
        compose.onNodeWithText("Match e1").performClick()

        // The event, its source system, all its tickets and the tapped one, which is the first.
        assertEquals(TicketsDetailScreenEvent("e1", "TM", listOf("t1", "t2"), "t1"), nextEvent())
    }

    @Test
    fun detailShowsTheTappedTicketsBarcodeAndMovesToThePreviousTicket() {
        // Fills the data source from v2/tickets before the screen opens.
        runBlocking { data.syncAllTickets("Bearer token") }
        val viewModel = TicketingDetailViewModel(
            navigator, dispatchers, GetTicketsForEventUseCase(data, dispatchers, WorkManager.getInstance(context)), LoadClientConfigUseCase(data),
        )
        // Opens on the second ticket, t2.
        show { TicketingDetailScreen(viewModel, "e1", "TM", listOf("t1", "t2"), "t2") }

        waitFor("B-t2")
        // Only the current ticket's barcode is on screen.
        assertTrue(compose.onAllNodesWithText("B-t1").fetchSemanticsNodes().isEmpty())
        // The index label for ticket 2 of 2.
        val label = context.getString(com.cysanix.ticketing.ui.R.string.ticketing_ui_label_ticket_current_index, 2, 2)
        // hasText with an empty substring matches any node that has text, so not() keeps only
        // clickable siblings of the label that have none.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(label)) and hasText("", substring = true).not())[0]
            .performClick()

        waitFor("B-t1")
        // Index 0 is t1, the first ticket in the list passed in.
        assertEquals(0, viewModel.viewState.value.currentTicketIndex)
    }

    @Test
    fun transferSharesTheServersCodeForTheTwoSelectedTickets() {
        // The transfer screen reads the event's tickets from the data source, so they are synced
        // first.
        runBlocking { data.syncAllTickets("Bearer token") }
        val viewModel = TicketingTransferViewModel(
            navigator, dispatchers, GetTicketEventUseCase(data, dispatchers),
            GenerateTicketTransferCodeUseCase(data, dispatchers, refreshTickets),
        )
        show { TicketingTransferScreen(viewModel, "e1", "TM", null) }

        waitFor("Adult t1")
        // Toggles 1 and 2 select the two tickets; the request body checked below shows they are t1
        // and t2.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onAllNodes(isToggleable())[2].performClick()
        // The share button's text holds the count, here 2, so it only matches once both are
        // selected.
        compose.onNodeWithText(context.resources.getQuantityString(R.plurals.tickets_share_button_template, 2, 2)).performClick()
        compose.onNodeWithText(context.getString(R.string.ticketing_share_button)).performClick()

        val event = nextEvent() as ShareTicketsEvent
        // The server's code is expected in the share text, which the message shows on failure.
        assertTrue(event.shareCopy, "ABC123" in event.shareCopy)
        // The ids sent are those of the selected tickets.
        assertEquals("""{"ids":["t1","t2"]}""", requests.first { it.path == "/ticketing/v2/tickets/transfers" }.body.readUtf8())
    }

    @Test
    fun redeemShowsTheErrorForAnUnknownCodeThenRedeemsTheChosenTicketsOfAGoodOne() {
        val viewModel = TicketingRedeemViewModel(
            navigator, dispatchers, GetTicketEventFromTransferCodeUseCase(data, dispatchers),
            RedeemTicketTransferCodeUseCase(data, dispatchers, refreshTickets), LoadClientConfigUseCase(data),
        )
        // Off because the code field's blinking cursor would keep Compose from idling.
        compose.mainClock.autoAdvance = false
        show { TicketingRedeemTicketsScreen(viewModel) }
        val next = context.getString(R.string.ticketing_redeem_next_button)

        // NOPE is not the known code, so the server answers 404 and the screen shows its error.
        compose.onNode(hasSetTextAction()).performTextInput("NOPE")
        compose.onNodeWithText(next).performClick()
        waitFor(context.getString(R.string.ticketing_redeem_invalid_code_error))

        // Replacement clears NOPE first; input would append to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("GOOD")
        compose.onNodeWithText(next).performClick()
        waitFor("Adult t8")
        // Toggle 2 picks the ticket whose transfer is x8, as the body below shows.
        compose.onAllNodes(isToggleable())[2].performClick()
        val redeem = context.resources.getQuantityString(R.plurals.ticketing_redeem_submit_button_template, 1, 1)
        // The submit button's text holds the count of selected tickets, here 1.
        waitFor(redeem)
        compose.onNodeWithText(redeem).performClick()

        waitFor(context.getString(R.string.ticketing_redeem_success_title))
        // The redeem request carries the code and the chosen transfer's id, not the ticket's.
        assertEquals("""{"code":"GOOD","ids":["x8"]}""", requests.first { it.path == "/ticketing/v2/transfers" }.body.readUtf8())
    }
}
