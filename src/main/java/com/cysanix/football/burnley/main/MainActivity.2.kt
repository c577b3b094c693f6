package com.cysanix.football.burnley.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.cysanix.football.burnley.live.LiveAudioBarLayout
import com.cysanix.football.burnley.live.LiveAudioBottomSheet
import com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel
import com.cysanix.football.burnley.main.layouts.AppScaffolding
import com.cysanix.football.burnley.main.layouts.MainBottomNavigation
import com.cysanix.football.burnley.navigation.BottomNavScreenNavigationEvent
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.BridgeFormEvent
import com.cysanix.football.burnley.navigation.BridgeLiveBlogEvent
import com.cysanix.football.burnley.navigation.BridgePollEvent
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.navigation.LicencesNavigationEvent
import com.cysanix.football.burnley.navigation.MainActivityNavigationEvent
import com.cysanix.football.burnley.navigation.MainScreenNavigationEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.MoreMenuNavigationEvent
import com.cysanix.football.burnley.navigation.NewsFeedNavigationEvent
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.NotificationPreferencesNavigationEvent
import com.cysanix.football.burnley.navigation.PlayerProfileNavigationEvent
import com.cysanix.football.burnley.navigation.PopUpMainScreenNavigationEvent
import com.cysanix.football.burnley.navigation.RedeemTicketScreenEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.navigation.SettingsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadStatsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadsNavigationEvent
import com.cysanix.football.burnley.navigation.TicketingHomeScreenEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.navigation.TransferTicketScreenEvent
import com.cysanix.football.burnley.navigation.VideosFeedNavigationEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.football.burnley.navigation.currentScreen
import io.sentry.compose.withSentryObservableEffect

/**
 * Hosts the main navigation graph with its bottom bar and live-audio bar. initialScreen fixes the
 * start destination that bottom-nav events later pop back to.
 */
@Composable
fun MainNavHost(initialScreen: Screen, viewModel: MainViewModel, handleActivityNavigationEvent: (MainActivityNavigationEvent) -> Unit) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The controller is created with the bottom-sheet navigator so sheet destinations in the graph
    // can render. The Sentry wrapper records each navigation as a breadcrumb and a trace.
    val navController = rememberNavController(bottomSheetNavigator).withSentryObservableEffect(
        enableNavigationBreadcrumbs = true,
        enableNavigationTracing = true
    )

    val currentScreen = navController.currentScreen()

    val uiState by viewModel.viewState.collectAsStateWithLifecycle()

    fun hideLiveAudioSheet() {
        BottomSheetController.hide()
    }

    fun showLiveAudioSheet(entryId: String) {
        BottomSheetController.show {
            val liveAudioViewModel: LiveAudioBottomSheetViewModel = hiltViewModel()
            liveAudioViewModel.observeLiveStream(entryId)
            LiveAudioBottomSheet(viewModel = liveAudioViewModel, callback = { hideLiveAudioSheet() })
        }
    }

    // Captures the currentScreen read in this composition, so the duplicate check uses the screen
    // shown when the lambda was last rebuilt.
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
                // Dismissing the bar stops the live audio through the view model, while the
                // sheet's own callback only hides the sheet and leaves playback running.
                LiveAudioBarLayout(
                    modifier = Modifier.fillMaxWidth(),
                    showLiveAudioBar = uiState.activeLiveItem,
                    liveAudioPlaying = uiState.liveItemPlaying,
                    showLiveAudioSheet = { showLiveAudioSheet(uiState.activeLiveItem?.liveStream?.id.orEmpty()) },
                    hideLiveAudioSheet = { viewModel.stopLiveAudio() },
                    playLiveAudio = { viewModel.playLiveAudio() },
                    pauseLiveAudio = { viewModel.pauseLiveAudio() },
                )
                // Selections are wrapped in BottomNavScreenNavigationEvent so they get the
                // single-top and pop-to-start handling above.
                MainBottomNavigation(
                    currentScreen = currentScreen,
                    onScreenSelected = {
                        handleScreenNavigationEvent(event = BottomNavScreenNavigationEvent(it), navController = navController, currentScreen = currentScreen)
                    }
                )
            }
        }
    )
}

internal fun handleScreenNavigationEvent(
    event: MainScreenNavigationEvent,
    navController: NavHostController,
    currentScreen: Screen?
) {
    // An event whose route resolves to null is dropped without navigating.
    val destination = navigationEventToRoute(event) ?: return
    // Tapping the screen already shown does nothing, so no duplicate entry is pushed; with no
    // current screen the comparison never matches and navigation goes ahead.
    if (destination == currentScreen?.route) return
    val isBottomNavScreen = event is BottomNavScreenNavigationEvent
    // The pop target comes from the nested event's route. If that route is null, the destination
    // is pushed without popping anything.
    val popUpToScreen =
        if (event is PopUpMainScreenNavigationEvent) navigationEventToRoute(event.popUpToEvent) else null

    // Bottom-nav events pop back to the graph's start destination (kept, since the pop is not
    // inclusive) and reuse a top instance, so switching tabs never grows the back stack. For an
    // event that is both kinds, the later popUpTo call replaces the earlier one in the options
    // builder.
    navController.navigate(destination) {
        launchSingleTop = isBottomNavScreen
        if (isBottomNavScreen) {
            popUpTo(navController.graph.startDestinationId)
        }
        if (popUpToScreen != null) {
            popUpTo(popUpToScreen)
        }
    }
}

/**
 * Maps every main-screen event to its full route string, with arguments filled in by each screen's
 * createRoute.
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
    // These three events are matched by equality rather than by type.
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
}
