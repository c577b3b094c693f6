/*
 * Exposes to onboarding screens only the onboarding subset of the navigator's shared navigation
 * events.
 */
package com.cysanix.football.burnley.onboarding

import androidx.lifecycle.ViewModel
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.OnboardingNavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

class OnboardingViewModel @Inject constructor(navigator: Navigator) : ViewModel() {
    /**
     * Other event types from the navigator are filtered out, so collectors of this flow never
     * receive them.
     */
    val navigationEventFlow = navigator.navigationEventFlow
        .filterIsInstance<OnboardingNavigationEvent>()
}
