/*
 * MainActivity hosts the app's Compose UI and turns navigation events into either activity actions
 * or route changes. Launch and new intents carry an optional deep link and web link, which go to
 * MainViewModel, and the view model's live-stream polling is resumed and paused with the activity.
 * MainNavHost builds the navigation controller and collects the view state. It hands
 * AppScaffolding two handlers: activity-level events go to handleActivityNavigationEvent, and
 * screen-level events go to handleScreenNavigationEvent, which maps them to routes. A single
 * dialog field is shared by the dialog helpers, so a new dialog dismisses the old one and
 * onDestroy can dismiss the last.
 */
package com.cysanix.football.burnley.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.belralin.icutils.utils.openYoutubeVideo
import com.belralin.icutils.utils.showSnackbar
import com.belralin.icutils.utils.showWebLink
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.football.burnley.bridge.GalleryPreviewActivity
import com.cysanix.football.burnley.bridge.initBridgeEvents
import com.cysanix.football.burnley.live.LiveAudioBarLayout
import com.cysanix.football.burnley.live.LiveAudioBottomSheet
import com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel
import com.cysanix.football.burnley.main.layouts.AppScaffolding
import com.cysanix.football.burnley.main.layouts.MainBottomNavigation
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.BridgeFormEvent
import com.cysanix.football.burnley.navigation.BridgeLiveBlogEvent
import com.cysanix.football.burnley.navigation.BridgePollEvent
import com.cysanix.football.burnley.navigation.BottomNavScreenNavigationEvent
import com.cysanix.football.burnley.navigation.EntitlementErrorEvent
import com.cysanix.football.burnley.navigation.ExclusiveContentEvent
import com.cysanix.football.burnley.navigation.GenericContentErrorEvent
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.navigation.LicencesNavigationEvent
import com.cysanix.football.burnley.navigation.LocationServicesNavigationEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.LogoutEvent
import com.cysanix.football.burnley.navigation.MainActivityNavigationEvent
import com.cysanix.football.burnley.navigation.MainScreenNavigationEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.MoreMenuNavigationEvent
import com.cysanix.football.burnley.navigation.MyAccountEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsFeedNavigationEvent
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.NoNotificationPermissionsEvent
import com.cysanix.football.burnley.navigation.NotificationGenericErrorEvent
import com.cysanix.football.burnley.navigation.NotificationPreferencesNavigationEvent
import com.cysanix.football.burnley.navigation.NotificationsSettingsEvent
import com.cysanix.football.burnley.navigation.PauseStreamAudioEvent
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.navigation.PlayStreamMediaEvent
import com.cysanix.football.burnley.navigation.PlayYouTubeVideoEvent
import com.cysanix.football.burnley.navigation.PlayerProfileNavigationEvent
import com.cysanix.football.burnley.navigation.PopUpMainScreenNavigationEvent
import com.cysanix.football.burnley.navigation.RedeemTicketScreenEvent
import com.cysanix.football.burnley.navigation.ResumeStreamAudioEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.navigation.SettingsNavigationEvent
import com.cysanix.football.burnley.navigation.SharePollEvent
import com.cysanix.football.burnley.navigation.ShareTicketsEvent
import com.cysanix.football.burnley.navigation.SquadStatsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadsNavigationEvent
import com.cysanix.football.burnley.navigation.StopStreamAudioEvent
import com.cysanix.football.burnley.navigation.StreamNotLiveEvent
import com.cysanix.football.burnley.navigation.TicketingHomeScreenEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.navigation.TransferTicketScreenEvent
import com.cysanix.football.burnley.navigation.VideosFeedNavigationEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent
import com.cysanix.football.burnley.navigation.currentScreen
import com.cysanix.football.burnley.theme.BrandPrimary
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.OnBrandPrimary
import com.cysanix.fs2.sso.ui.login.SSOLoginActivityResultContract
import com.cysanix.fs2.sso.ui.login.SSOLogoutActivityResultContract
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.video.streamamg.player.StreamPlayer
import com.cysanix.video.streamamg.player.audio.StreamPlayerAudioServiceBinder
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.compose.withSentryObservableEffect
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Used to build the bridge event listener, and by dialog buttons that send follow-up events
     * such as NotificationsSettingsEvent and LoginEvent.
     */
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var streamLiveContentHelper: StreamPlayLiveContentHelper

    /**
     * Scoped to this activity, so it survives configuration changes; it is internal so
     * MainActivityContent can pass it to MainNavHost.
     */
    internal val viewModel: MainViewModel by viewModels()

    /**
     * Created on first use by an audio event, not in onCreate. Both connection callbacks are
     * no-ops, so nothing here reacts to connect or disconnect; state is read back through
     * isBound.
     */
    private val streamPlayerAudioServiceBinder: StreamPlayerAudioServiceBinder by lazy {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        StreamPlayer.getAudioServiceBinder(this, connection)
    }

    /**
     * Both result launchers are registered as field initializers, before the activity reaches
     * STARTED, which registerForActivityResult requires. Their result callbacks are empty, so
     * nothing here reacts to the outcome of a login or logout.
     */
    private val ssoLoginResult =
        registerForActivityResult(SSOLoginActivityResultContract) { }

    private val ssoLogoutResult =
        registerForActivityResult(SSOLogoutActivityResultContract) { }

    /**
     * Holds the last dialog shown by the show*Dialog helpers. Each helper dismisses it before
     * replacing it, and onDestroy dismisses it so no dialog outlives the activity window.
     */
    private var dialog: AlertDialog? = null

    /**
     * Kept so onDestroy can pass the same listener instance to
     * ICBridgeUICompose.unregisterEventListener.
     */
    private var bridgeEventListener: ((BridgeEvent) -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the Compose layouts must apply the window
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The lambda handles gallery events by opening GalleryPreviewActivity with the event's
        // gallery block and the image to show first; other bridge events are wired through
        // navigator.
        bridgeEventListener = initBridgeEvents(navigator) { event ->
            val launchIntent =
                GalleryPreviewActivity.getLaunchIntent(
                    context = this@MainActivity,
                    galleryBlock = event.galleryBlock,
                    currentImageBlock = event.currentImage
                )
            startActivity(launchIntent)
        }

        setContent {
            BurnleyTheme {
                MainActivityContent(activity = this)
            }
        }

        // After recreation, savedInstanceState is non-null while the intent still holds the same
        // extras. This check stops a rotation or restore from handling the launch link a second
        // time.
        if (savedInstanceState == null) {
            // Either extra may be absent, and then null is passed. getIntent in the companion
            // writes both extras under these keys.
            val deepLink = intent?.getParcelableExtra<DeepLink>(DEEP_LINK_KEY)
            val webLink = intent?.getStringExtra(WEB_LINK_KEY)
            viewModel.handleDeepLink(deepLink, webLink, coldStart = true)
        }
    }

    /**
     * Runs when an existing instance receives a new intent. coldStart keeps its default here,
     * so the view model can tell this apart from a cold start.
     */
    override fun onNewIntent(intent: Intent) {
        // The activity's own intent is not replaced here, so only this parameter carries the new
        // links.
        super.onNewIntent(intent)
        val deepLink = intent.getParcelableExtra<DeepLink>(DEEP_LINK_KEY)
        val webLink = intent.getStringExtra(WEB_LINK_KEY)
        viewModel.handleDeepLink(deepLink, webLink)
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only while the activity is in the foreground; onPause stops it again.
        viewModel.resumeLiveStreamPolling()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseLiveStreamPolling()
    }

    override fun onDestroy() {
        // Dismissed before destruction so the dialog does not remain attached to a window that is
        // going away.
        dialog?.dismiss()
        dialog = null
        // Only unregisters when onCreate has set a listener.
        bridgeEventListener?.let(ICBridgeUICompose::unregisterEventListener)
        super.onDestroy()
    }

    /**
     * Handles the events that need an Activity: snackbars, dialogs, system or share intents,
     * result launchers, stream playback and web links. Screen changes are handled by
     * handleScreenNavigationEvent instead.
     */
    internal fun handleActivityNavigationEvent(event: MainActivityNavigationEvent) {
        when (event) {
            EntitlementErrorEvent -> {
                val message = getString(R.string.entitlement_error)
                showSnackbar(message)
            }
            ExclusiveContentEvent -> {
                showExclusiveContentDialog()
            }
            GenericContentErrorEvent -> {
                val message = getString(R.string.content_generic_error)
                showSnackbar(message)
            }
            LoginEvent -> {
                // The contracts take Unit as input, and their results are ignored by the callbacks
                // registered above.
                ssoLoginResult.launch(Unit)
            }
            LogoutEvent -> {
                ssoLogoutResult.launch(Unit)
            }
            is MyAccountEvent -> {
                // The URL comes from a string resource and the tracking name is fixed; only the
                // content description comes from the event.
                val url = getString(R.string.sso_my_account_url)
                openWebLink(
                    url,
                    "My Account",
                    trackingContentDescription = event.trackingContentDescription
                )
            }
            LocationServicesNavigationEvent -> {
                showLocationServices()
            }
            is SharePollEvent -> {
                // A plain-text ACTION_SEND of the poll message, shown through a chooser whose
                // title comes from the bridge UI library's resources.
                val sendIntent: Intent = Intent()
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, event.message)
                    .setType("text/plain")
                // The chooser is started with FLAG_ACTIVITY_NEW_TASK, unlike the ticket share
                // chooser further down, which is started without flags.
                val shareIntent = Intent.createChooser(
                    sendIntent,
                    getString(com.cysanix.bridge.ui.compose.R.string.bridge_ui_compose_poll_fragment_share_chooser_title)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(shareIntent)
            }
            NoNotificationPermissionsEvent -> {
                showNotificationsPermissionsDialog()
            }
            NotificationGenericErrorEvent -> {
                val message = getString(R.string.notifications_generic_error)
                showSnackbar(message)
            }
            NotificationsSettingsEvent -> {
                // Opens the system notification settings page for this app's own package.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
            is PlayStreamEvent -> {
                // This event does not start playback. The entry goes to the view model's
                // checkKSession, and playback in this file starts only from PlayStreamMediaEvent,
                // which already carries a kSession.
                viewModel.checkKSession(
                    event.entryId,
                    event.title,
                    event.description,
                    event.isVideo,
                    event.thumbnail
                )
            }
            is PlayStreamMediaEvent -> {
                // Video opens the player's own activity, while audio goes to the background audio
                // service.
                if (event.isVideo) {
                    playStreamVideo(event.entryId, event.title, event.kSession)
                } else {
                    playStreamAudio(
                        event.entryId,
                        event.title,
                        event.description,
                        event.thumbnail,
                        event.kSession
                    )
                }
            }
            is PlayYouTubeVideoEvent -> {
                playYouTubeVideo(event.videoId)
            }
            ResumeStreamAudioEvent -> {
                // The first access to the lazy binder creates it, so resume, pause or stop may be
                // the call that binds it.
                streamPlayerAudioServiceBinder.resumeAudio()
            }
            PauseStreamAudioEvent -> {
                streamPlayerAudioServiceBinder.pauseAudio()
            }
            StopStreamAudioEvent -> {
                stopStreamAudio()
            }
            StreamNotLiveEvent -> {
                showStreamNotLiveDialog()
            }
            is WebLinkEvent -> {
                openWebLink(
                    event.url,
                    event.trackingName,
                    trackingContentId = event.trackingContentId,
                    trackingContentDescription = event.trackingContentDescription
                )
            }
            is WebLinkResEvent -> {
                // Here url is a string resource id and is resolved to text before the link is
                // opened.
                val url = getString(event.url)
                openWebLink(
                    url,
                    event.trackingName,
                    trackingContentId = event.trackingContentId,
                    trackingContentDescription = event.trackingContentDescription
                )
            }
            is ShareTicketsEvent -> {
                shareTicketingTransferCode(event.shareCopy)
            }
        }
    }

    private fun showLocationServices() {
        // A structured tracking event is sent before the system location settings screen is
        // opened.
        ICTracker.trackingEventBus.sendTrackingEvent(
            event = TrackingEvent.Structured(
                "settings",
                "button_pressed",
                "location_services"
            )
        )
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun openWebLink(
        url: String,
        trackingName: String?,
        trackingContentId: String? = null,
        trackingContentDescription: String? = null
    ) {
        // Tracking is sent before the link is shown. A null trackingName is sent as an empty
        // string, while the content id and description pass through as they are.
        ICTracker.trackingEventBus.sendTrackingEvent(
            TrackingEvent.WebLink(
                trackingName.orEmpty(),
                url,
                trackingContentId,
                trackingContentDescription
            )
        )

        // The brand colours are converted from Compose Color to ARGB ints for showWebLink.
        showWebLink(this, url, BrandPrimary.toArgb(), OnBrandPrimary.toArgb())
    }

    private fun playYouTubeVideo(videoId: String) {
        // The trailing lambda shows the youtube_error snackbar; openYoutubeVideo decides when it
        // runs.
        openYoutubeVideo(this, videoId) {
            val message = getString(R.string.youtube_error)
            showSnackbar(message)
        }
    }

    /**
     * The kSession obtained through the view model is passed to the player activity together with
     * the entry.
     */
    private fun playStreamVideo(entryId: String, title: String?, kSession: String) {
        StreamPlayer.startActivity(
            context = this,
            entryId = entryId,
            kSession = kSession,
            title = title
        )
    }

    private fun playStreamAudio(
        entryId: String,
        title: String?,
        description: String?,
        thumbnail: String?,
        kSession: String
    ) {
        // The audio service is started only while the binder is not bound. If it is already bound,
        // this call does nothing, so the audio that is playing keeps going.
        if (!streamPlayerAudioServiceBinder.isBound) {
            StreamPlayer.startAudioService(
                context = this,
                entryId = entryId,
                description = description,
                thumbnailUrl = thumbnail,
                kSession = kSession,
                title = title
            )
        }
    }

    private fun stopStreamAudio() {
        // Goes through the lazy binder, so stopping before any other audio event first creates the
        // binder.
        streamPlayerAudioServiceBinder.stopService()
    }

    private fun showStreamNotLiveDialog() {
        // Dismissing first means at most one of these dialogs is open and referenced at a time.
        dialog?.dismiss()

        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.stream_not_live_title)
            .setMessage(R.string.stream_not_live_message)
            .setPositiveButton(R.string.stream_not_live_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun showNotificationsPermissionsDialog() {
        dialog?.dismiss()

        // The Settings button does not start the intent itself. It sends
        // NotificationsSettingsEvent through the navigator, the same event that
        // handleActivityNavigationEvent turns into the system settings intent.
        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.notifications_permissions_dialog_title)
            .setMessage(R.string.notifications_permissions_dialog_message)
            .setPositiveButton(R.string.notifications_permissions_dialog_settings) {
                dialogInterface, _ ->
                navigator.sendNavigationEvent(NotificationsSettingsEvent)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.notifications_permissions_dialog_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun showExclusiveContentDialog() {
        dialog?.dismiss()

        // The sign-in button dismisses the dialog and then sends LoginEvent through the navigator,
        // which leads to the SSO login launcher.
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.exclusive_content_title)
            .setMessage(R.string.exclusive_content_message)
            .setPositiveButton(R.string.exclusive_content_signin_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
                navigator.sendNavigationEvent(LoginEvent)
            }
            .setNegativeButton(R.string.exclusive_content_cancel_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Shares the ticket transfer text as plain text through a chooser with no title.
     */
    private fun shareTicketingTransferCode(shareCopy: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareCopy)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    companion object {
        /**
         * These keys are written by getIntent and read back in onCreate and onNewIntent.
         */
        private const val DEEP_LINK_KEY = "DEEP_LINK_KEY"
        private const val WEB_LINK_KEY = "WEB_LINK_KEY"

        /**
         * Both links are optional and are stored even when null, which reads back as absent.
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context.
         */
        fun getIntent(
            context: Context,
            deepLink: DeepLink? = null,
            webLink: String? = null
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(DEEP_LINK_KEY, deepLink)
                putExtra(WEB_LINK_KEY, webLink)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}

/**
 * The activity's whole screen: the main navigation host, opened on Home, with the activity's
 * view model and its handler of activity-level navigation events.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    MainNavHost(Screen.HomeScreen, activity.viewModel, activity::handleActivityNavigationEvent)
}

/**
 * Builds the navigation controller, with bottom-sheet support and Sentry navigation breadcrumbs
 * and tracing. It collects the view state and wires the scaffold's content, the live audio bar and
 * the bottom navigation to the handlers.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun MainNavHost(initialScreen: Screen, viewModel: MainViewModel, handleActivityNavigationEvent: (MainActivityNavigationEvent) -> Unit) {
    // The sheet navigator must be passed to rememberNavController so that destinations the graph
    // registers as bottom sheets can be shown.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator).withSentryObservableEffect(
        enableNavigationBreadcrumbs = true,
        enableNavigationTracing = true
    )

    // Recomputed on each recomposition. The handlers below capture this value, so they compare
    // against the screen shown in the current composition.
    val currentScreen = navController.currentScreen()

    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val uiState by viewModel.viewState.collectAsStateWithLifecycle()

    fun hideLiveAudioSheet() {
        BottomSheetController.hide()
    }

    // The sheet content gets its own Hilt view model, which is told which live entry to observe.
    // Its hide callback closes the sheet through BottomSheetController.
    fun showLiveAudioSheet(entryId: String) {
        BottomSheetController.show {
            val liveAudioViewModel: LiveAudioBottomSheetViewModel = hiltViewModel()
            liveAudioViewModel.observeLiveStream(entryId)
            LiveAudioBottomSheet(viewModel = liveAudioViewModel, hideBottomSheet = { hideLiveAudioSheet() })
        }
    }

    // Routes screen-level events from the scaffold through the shared mapping and the duplicate
    // check in handleScreenNavigationEvent.
    val handleNavEvent: (MainScreenNavigationEvent) -> Unit = { event ->
        handleScreenNavigationEvent(event, navController = navController, currentScreen = currentScreen)
    }

    AppScaffolding(
        viewModel = viewModel,
        navController = navController,
        bottomSheetNavigator = bottomSheetNavigator,
        handleScreenNavigationEvent = handleNavEvent,
        handleActivityNavigationEvent = { event -> handleActivityNavigationEvent(event) },
        content = { padding ->
            NavHost(
                navController = navController,
                startDestination = initialScreen.route,
                modifier = Modifier.padding(padding),
                builder = mainNavHostGraph(navController)
            )
        },
        bottomBar = {
            Column {
                // Play, pause and stop go to the view model rather than straight to the audio
                // binder, while a tap on the bar opens the live audio sheet for the active item.
                LiveAudioBarLayout(
                    modifier = Modifier.fillMaxWidth(),
                    item = uiState.activeLiveItem,
                    playing = uiState.liveItemPlaying,
                    onBarClick = { showLiveAudioSheet(uiState.activeLiveItem?.entryId.orEmpty()) },
                    onPlayAudioClick = { viewModel.onResumeAudio() },
                    onPauseAudioClick = { viewModel.onPauseAudio() },
                    onStopAudioClick = { viewModel.onStopAudioClick() },
                )
                // Selections are BottomNavScreenNavigationEvents, so they get the single-top and
                // pop-to-start handling below.
                MainBottomNavigation(
                    currentScreen = currentScreen ?: initialScreen,
                    onBottomNavClicked = {
                        handleScreenNavigationEvent(event = it, navController = navController, currentScreen = currentScreen)
                    }
                )
            }
        }
    )
}

/**
 * Navigates only when the event maps to a route that differs from the current screen's route.
 * Bottom-nav events become single-top and pop back to the graph's start destination. Pop-up events
 * can also name an earlier screen to pop back to.
 */
internal fun handleScreenNavigationEvent(
    event: MainScreenNavigationEvent,
    navController: NavHostController,
    currentScreen: Screen?
) {
    // Events with no route in navigationEventToRoute are ignored here.
    val destination = navigationEventToRoute(event) ?: return
    // Tapping the tab or link of the screen already shown leaves the back stack unchanged.
    if (destination == currentScreen?.route) return
    val isBottomNavScreen = event is BottomNavScreenNavigationEvent
    // Set only for a PopUpMainScreenNavigationEvent whose popUpToEvent is non-null and itself maps
    // to a route.
    val popUpToScreen =
        if (event is PopUpMainScreenNavigationEvent) event.popUpToEvent?.let(::navigationEventToRoute) else null

    navController.navigate(destination) {
        launchSingleTop = isBottomNavScreen
        if (isBottomNavScreen) {
            // The pop is not inclusive, so the start destination stays. For example, going Home,
            // Matches via a link, then Videos from the bottom bar leaves the stack as Home,
            // Videos.
            popUpTo(navController.graph.startDestinationId)
        }
        // A second popUpTo call replaces the earlier target, so an explicit pop-up screen takes
        // precedence over the start destination.
        if (popUpToScreen != null) {
            popUpTo(popUpToScreen)
        }
    }
}

/**
 * Fixed screens use their constant route, while screens with arguments build one with createRoute
 * from the event's fields. Any other event returns null and is ignored by the caller.
 */
private fun navigationEventToRoute(event: MainScreenNavigationEvent) = when (event) {
    is HomeNavigationEvent -> Screen.HomeScreen.route
    is MatchesNavigationEvent -> Screen.MatchesScreen.createRoute(event.teamId, event.tab)
    is MatchCentreNavigationEvent -> Screen.MatchCentreScreen.createRoute(event.matchId, event.tab)
    is VideosNavigationEvent -> Screen.VideosScreen.route
    is MoreMenuNavigationEvent -> Screen.MoreMenuScreen.route
    is NewsNavigationEvent -> Screen.NewsScreen.route
    is NewsFeedNavigationEvent -> Screen.NewsFeedScreen.createRoute(event.feedId, event.title)
    is BridgeArticleEvent -> Screen.BridgeArticleScreen.createRoute(
        event.articleId,
        event.showHero
    )

    is BridgePollEvent -> Screen.BridgePollSheetScreen.createRoute(event.pollId)
    is BridgeFormEvent -> Screen.BridgeFormSheetScreen.createRoute(event.formId, event.clientId)
    is BridgeLiveBlogEvent -> Screen.BridgeLiveBlogSheetScreen.createRoute(
        event.liveBlogId,
        event.clientId
    )

    is VideosFeedNavigationEvent -> Screen.VideosFeedScreen.createRoute(
        event.feedId, event.title
    )

    is PlayerProfileNavigationEvent -> Screen.PlayerProfileScreen.createRoute(
        event.bridgeArticleId, event.name, event.teamId, event.newDesign
    )

    is SquadsNavigationEvent -> Screen.SquadsScreen.createRoute(event.tab)
    is SquadStatsNavigationEvent -> Screen.SquadStatsScreen.route
    // These three events are matched by equality against single instances, unlike the is-checked
    // classes above.
    SettingsNavigationEvent -> Screen.SettingsScreen.route
    NotificationPreferencesNavigationEvent -> Screen.NotificationPreferencesScreen.route
    LicencesNavigationEvent -> Screen.LicencesScreen.route
    is TicketingHomeScreenEvent -> Screen.TicketingHomeScreen.route
    is TicketsListScreenEvent -> Screen.TicketsListScreen.route
    is TicketsDetailScreenEvent -> Screen.TicketsDetailScreen.createRoute(
        event.eventId,
        event.sourceSystem,
        event.ticketIds,
        event.landingTicketId
    )
    is TransferTicketScreenEvent -> Screen.TicketsTransferScreen.createRoute(
        event.eventId,
        event.sourceSystem,
        event.preSelectedTicketId
    )
    is RedeemTicketScreenEvent -> Screen.TicketsRedeemScreen.route
    else -> null
}
