/*
 * Ends onboarding and tracks how long this page was shown. Finishing onboarding saves the seen
 * flag in the background and sends the close event to navigation. startTracking must run before
 * endTracking, or nothing is sent.
 */
package com.cysanix.football.burnley.onboarding.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager
import com.cysanix.football.burnley.navigation.CloseOnboardingEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingLocationViewModel @Inject constructor(
  private val navigator: Navigator,
  private val localPrefsManager: LocalPrefsManager,
  private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

  /**
   * Stays null until startTracking runs; endTracking sends nothing while it is null.
   */
  internal var trackingData: OnboardingLocationScreenTrackingEvent? = null

  fun finishOnboarding() {
    // The preference write runs on the default dispatcher, and the navigation event below does not
    // wait for it.
    viewModelScope.launch(dispatchers.default) {
      localPrefsManager.setHasSeenOnboarding(true)
    }
    navigator.sendNavigationEvent(CloseOnboardingEvent)
  }

  fun startTracking() {
    trackingData = OnboardingLocationScreenTrackingEvent(duration = Duration.ZERO)
  }

  fun endTracking() {
    // Sends whatever withDurationCalculated returns for the stored event, not the event as
    // created.
    trackingData?.let { data ->
      ICTracker.trackingEventBus.sendTrackingEvent(data.withDurationCalculated())
    }
  }
}
