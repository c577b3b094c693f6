/*
 * Shows the first onboarding page, where the main button calls the view model's login and a skip
 * button goes straight to the next onboarding step. Screen start and stop drive the view model's
 * visit timing.
 */
package com.cysanix.football.burnley.onboarding.welcome

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cysanix.football.burnley.onboarding.R
import com.cysanix.football.burnley.onboarding.layouts.OnboardingScreenContent
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun OnboardingWelcomeScreen(viewModel: OnboardingWelcomeViewModel) {
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    OnboardingScreenContent(
        modifier = Modifier.fillMaxSize(),
        imageUrl = stringResource(R.string.welcome_image),
        title = stringResource(R.string.welcome_title).uppercase(),
        description = stringResource(R.string.welcome_description),
        button = stringResource(R.string.welcome_button),
        page = 1,
        showSkipButton = true,
        onButtonClick = viewModel::login,
        onSkipClick = viewModel::navigateToNextScreen
    )
}
