/*
 * Drives the onboarding welcome screen. It sends the user on to the notifications step when logged
 * in, or to the login step otherwise, and times how long the screen is shown for tracking.
 * Building the ViewModel subscribes to the auth provider's login flow in viewModelScope, so a
 * login that finishes at any point while it lives also moves on to notifications. startTracking
 * must run before endTracking, or no tracking event is sent.
 */
package com.cysanix.football.burnley.onboarding.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.OnboardingLoginEvent
import com.cysanix.football.burnley.navigation.OnboardingNotificationsEvent
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnboardingWelcomeViewModel
@Inject
constructor(
    private val navigator: Navigator,
    private val fanscoreAuthProvider: FanscoreAuthProvider,
) : ViewModel() {

    init {
        observeLogin()
    }

    // Every true emission navigates, so repeated true values send the notifications event again;
    // collection ends when viewModelScope is cancelled.
    private fun observeLogin() {
        fanscoreAuthProvider
            .isLoggedInFlow()
            .onEach { isLoggedIn -> if (isLoggedIn) navigateToNextScreen() }
            .launchIn(viewModelScope)
    }

    fun login() {
        viewModelScope.launch {
            navigator.sendNavigationEvent(
                if (fanscoreAuthProvider.isLoggedIn()) {
                    OnboardingNotificationsEvent
                } else {
                    OnboardingLoginEvent
                }
            )
        }
    }

    fun navigateToNextScreen() {
        navigator.sendNavigationEvent(OnboardingNotificationsEvent)
    }

    // Null until startTracking runs, and never reset afterwards.
    internal var trackingData: OnboardingWelcomeScreenTrackingEvent? = null

    fun startTracking() {
        // The event starts with a zero duration; the event sent later is the one returned by
        // withDurationCalculated.
        trackingData = OnboardingWelcomeScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        // Copying the mutable property into a local allows the null check to smart-cast it.
        val trackingData = trackingData
        // Calling endTracking before startTracking sends nothing, and calling it twice sends twice
        // because trackingData is kept.
        if (trackingData != null) {
            ICTracker.trackingEventBus.sendTrackingEvent(
                trackingData.withDurationCalculated()
            )
        }
    }
}
