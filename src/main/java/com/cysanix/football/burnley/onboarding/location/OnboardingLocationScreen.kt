/*
 * Shows the onboarding location page and decides how its button ends onboarding. Screen start and
 * stop go to the view model for tracking. If coarse location is already granted, a click finishes
 * onboarding straight away. Otherwise the click asks for the permission, and onboarding finishes
 * once the request returns, whatever the answer.
 */
package com.cysanix.football.burnley.onboarding.location

import android.Manifest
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
fun OnboardingLocationScreen(viewModel: OnboardingLocationViewModel) {

  // Start creates a fresh tracking event in the view model, and stop sends it.
  ScreenLifecycleTracker(
    onStart = viewModel::startTracking,
    onStop = viewModel::endTracking
  )

  // The grant result is ignored, so granting and denying both finish onboarding and neither keeps
  // the user on this page.
  val launcher =
    rememberLauncherForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { _ ->
      viewModel.finishOnboarding()
    }

  val permState =
    rememberPermissionState(
      permission = Manifest.permission.ACCESS_COARSE_LOCATION,
    )

  // Read during composition and captured by the click lambda below, so the click uses the status
  // from the latest composition.
  val hasPermission = permState.status.isGranted

  OnboardingScreenContent(
    modifier = Modifier.fillMaxSize(),
    imageUrl = stringResource(id = R.string.location_image),
    title = stringResource(id = R.string.location_title).uppercase(),
    description = stringResource(id = R.string.location_description),
    button = stringResource(id = R.string.location_button),
    page = 3,
    onButtonClick = {
      if (hasPermission) {
        viewModel.finishOnboarding()
      } else {
        // Reached only when permission is not yet granted; the launcher callback finishes
        // onboarding afterwards.
        launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
      }
    },
  )
}
