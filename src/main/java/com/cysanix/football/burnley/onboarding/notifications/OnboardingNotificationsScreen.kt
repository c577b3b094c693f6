/*
 * Shows the second onboarding page, which asks for notification permission and then moves on to
 * the next onboarding step. On Android 13 and later, a tap requests POST_NOTIFICATIONS through an
 * activity-result launcher if the permission isn't granted yet. If it is granted, or on older
 * versions, the tap navigates straight away. Screen start and stop are forwarded to the view model
 * so it can time and report the visit.
 */
package com.cysanix.football.burnley.onboarding.notifications

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.cysanix.football.burnley.onboarding.R
import com.cysanix.football.burnley.onboarding.layouts.OnboardingScreenContent
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingNotificationsScreen(viewModel: OnboardingNotificationsViewModel) {
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    // The result callback ignores the grant flag and continues to the next screen whatever the
    // user answers, so a denial never blocks onboarding.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.navigateToNextScreen()
    }
    // The runtime notification permission only exists from Android 13 on
    val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        // This is read during composition, so the click handler below sees the status as of the
        // last recomposition.
        notificationPermission.status.isGranted
    } else {
        true
    }

    // page = 2 places this page after the welcome page, which passes 1.
    OnboardingScreenContent(
        modifier = Modifier.fillMaxSize(),
        imageUrl = stringResource(R.string.notifications_image),
        title = stringResource(R.string.notifications_title).uppercase(),
        description = stringResource(R.string.notifications_description),
        button = stringResource(R.string.notifications_button),
        page = 2,
        onButtonClick = {
            if (hasNotificationPermission) {
                viewModel.navigateToNextScreen()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    viewModel.navigateToNextScreen()
                }
            }
        }
    )
}
