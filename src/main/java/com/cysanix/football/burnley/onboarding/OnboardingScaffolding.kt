/*
 * Wraps onboarding screen content in a full-size themed Scaffold and routes navigation events from
 * OnboardingViewModel to the caller's handlers. Events are collected in a coroutine tied to this
 * composition and sent to the activity-level or screen-level callback by their type. The system
 * bars are reset to transparent whenever the current screen changes.
 */
package com.cysanix.football.burnley.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.cysanix.football.burnley.navigation.OnboardingActivityNavigationEvent
import com.cysanix.football.burnley.navigation.OnboardingScreenNavigationEvent
import com.cysanix.football.burnley.navigation.currentScreen
import com.cysanix.football.burnley.theme.BurnleyTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun OnboardingScaffolding(
    viewModel: OnboardingViewModel,
    navController: NavHostController,
    handleScreenNavigationEvent: (OnboardingScreenNavigationEvent) -> Unit,
    handleActivityNavigationEvent: (OnboardingActivityNavigationEvent) -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    val scope = rememberCoroutineScope()
    val systemUiController = rememberSystemUiController()
    val screen = navController.currentScreen()

    // Keyed on viewModel and the current screen, so a change to either cancels the old collection
    // and starts a new one; events that match neither event type are ignored.
    DisposableEffect(viewModel, screen) {
        val job = viewModel.navigationEventFlow.onEach { event ->
            if (event is OnboardingActivityNavigationEvent) {
                handleActivityNavigationEvent(event)
            } else if (event is OnboardingScreenNavigationEvent) {
                handleScreenNavigationEvent(event)
            }
        }.launchIn(scope)
        // Cancelling on dispose stops the handlers from running after this composable leaves
        // composition or its keys change.
        onDispose { job.cancel() }
    }

    // Runs again on each screen change, giving light status bar icons, dark navigation bar icons
    // and no enforced navigation bar contrast.
    LaunchedEffect(screen) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = false
        )
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = true,
            navigationBarContrastEnforced = false
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = BurnleyTheme.colors.background,
        content = content
    )
}
