/*
 * Hosts the three onboarding screens in an animated navigation graph and routes screen navigation
 * events into it. OnboardingNavHost builds a nav controller observed by Sentry, reads the screen
 * it is showing, and hands OnboardingScaffolding a screen-event handler alongside the caller's
 * activity-level handler. navigationEventToRoute maps each screen event to a route, and
 * handleScreenNavigationEvent navigates only when that route differs from the one on screen.
 */
package com.cysanix.football.burnley.onboarding

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.cysanix.football.burnley.navigation.OnboardingActivityNavigationEvent
import com.cysanix.football.burnley.navigation.OnboardingLocationEvent
import com.cysanix.football.burnley.navigation.OnboardingNotificationsEvent
import com.cysanix.football.burnley.navigation.OnboardingScreenNavigationEvent
import com.cysanix.football.burnley.navigation.OnboardingWelcomeEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.navigation.currentScreen
import com.cysanix.football.burnley.onboarding.location.OnboardingLocationScreen
import com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsScreen
import com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeScreen
import io.sentry.compose.withSentryObservableEffect

/**
 * The route of initialScreen becomes the start destination, so it should be one of the three
 * routes registered in the graph below.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OnboardingNavHost(
    initialScreen: Screen,
    viewModel: OnboardingViewModel,
    handleActivityNavigationEvent: (OnboardingActivityNavigationEvent) -> Unit,
) {
    // With breadcrumbs and tracing turned on, Sentry records each navigation change made through
    // this controller.
    val navController = rememberAnimatedNavController().withSentryObservableEffect(
        enableNavigationBreadcrumbs = true,
        enableNavigationTracing = true
    )
    val currentScreen = navController.currentScreen()
    // The handler closes over the currentScreen value read in this composition, so the duplicate
    // check compares against that value.
    val handleScreenNavigationEvent: (event: OnboardingScreenNavigationEvent) -> Unit = { event ->
        handleScreenNavigationEvent(event, navController, currentScreen)
    }

    // The scaffolding's padding insets the graph. Forward navigation slides the new screen in from
    // the right and the old one out to the left, and popping reverses both directions.
    OnboardingScaffolding(
        viewModel,
        navController,
        handleScreenNavigationEvent,
        { event -> handleActivityNavigationEvent(event) },
    ) { scaffoldPadding ->
        AnimatedNavHost(
            navController = navController,
            startDestination = initialScreen.route,
            modifier = Modifier.padding(scaffoldPadding),
            enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
            exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
            popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) }
        ) {
            // hiltViewModel here is scoped to each screen's back stack entry, so every destination
            // gets its own view model.
            composable(Screen.OnboardingWelcome.route) { OnboardingWelcomeScreen(hiltViewModel()) }
            composable(Screen.OnboardingNotifications.route) { OnboardingNotificationsScreen(hiltViewModel()) }
            composable(Screen.OnboardingLocation.route) { OnboardingLocationScreen(hiltViewModel()) }
        }
    }
}

private fun handleScreenNavigationEvent(
    event: OnboardingScreenNavigationEvent,
    navController: NavHostController,
    currentScreen: Screen?,
) {
    // A null route ends the call without navigating.
    val destination = navigationEventToRoute(event) ?: return
    // Skip navigating to the screen that is already shown
    val navigate = currentScreen?.route != destination
    // If Notifications is already shown and an OnboardingNotificationsEvent arrives, the routes
    // match and no duplicate entry is pushed. A null currentScreen always navigates.
    if (navigate) navController.navigate(destination)
}

/**
 * The when has no else branch, so adding a new event subtype fails to compile until it is given a
 * route here.
 */
private fun navigationEventToRoute(event: OnboardingScreenNavigationEvent): String? {
    return when (event) {
        is OnboardingWelcomeEvent -> Screen.OnboardingWelcome.route
        is OnboardingNotificationsEvent -> Screen.OnboardingNotifications.route
        is OnboardingLocationEvent -> Screen.OnboardingLocation.route
    }
}
