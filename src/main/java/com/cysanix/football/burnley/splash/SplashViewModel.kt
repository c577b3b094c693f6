/*
 * Chooses the first screen after launch and publishes the choice as a single replayed event.
 * initialNavigation runs on the main dispatcher. It first signs the user out if the refresh token
 * expires soon, then waits briefly. It then checks the remote minimum version and the onboarding
 * flag and emits one Event, which the activity collects in order to navigate.
 */
package com.cysanix.football.burnley.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigMinVersionUseCase
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.notification.core.models.DeepLink
import com.cysanix.updater.core.ICUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val localPrefsManager: LocalPrefsManager,
    private val getRemoteConfigMinVersionUseCase: GetRemoteConfigMinVersionUseCase,
    private val fanscoreAuthProvider: FanscoreAuthProvider,
) : ViewModel() {

    /**
     * Only MainEvent carries the deep link and web link on to the main screen.
     */
    sealed interface Event {
        data object OnboardingEvent : Event
        data class MainEvent(val deepLink: DeepLink?, val webLink: String?) : Event
        data object ForceUpdateEvent : Event
    }

    /**
     * Replays the latest event, so a collector that starts after the emit still receives it.
     */
    private val _events = MutableSharedFlow<Event>(replay = 1)
    val events = _events.asSharedFlow()

    /**
     * Returns the launched Job; cancelling it before the emit means no event is sent.
     */
    fun initialNavigation(
        deepLink: DeepLink?,
        webLink: String?
    ) = viewModelScope.launch(coroutineDispatchers.main) {
        handleTokenExpiration()

        // Suspends for 100 ms after the token check; cancellation during this pause ends the
        // coroutine without an event.
        delay(100L)

        // The checks run in order. If an update is needed, ForceUpdateEvent is chosen whatever the
        // onboarding flag says. Otherwise a true flag gives MainEvent with the links, and a false
        // one gives OnboardingEvent.
        val event = when {
            ICUpdater.updateNeeded(getRemoteConfigMinVersionUseCase()) -> Event.ForceUpdateEvent
            localPrefsManager.hasSeenOnboarding.first() -> Event.MainEvent(deepLink, webLink)
            else -> Event.OnboardingEvent
        }
        // A later emit replaces the replayed value, so a collector that starts afterwards sees
        // only the newest choice.
        _events.emit(event)
    }

    internal suspend fun handleTokenExpiration() {
        // if the refresh token expires soon, sign the user out
        if (!fanscoreAuthProvider.refreshTokenExpiresSoon()) return

        fanscoreAuthProvider.logout()
    }
}
