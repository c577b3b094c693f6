/*
 * Contract for observing and updating whether the user finished onboarding.
 */
package com.cysanix.football.burnley.localPrefs

import kotlinx.coroutines.flow.Flow

interface LocalPrefsManager {
    val hasSeenOnboarding: Flow<Boolean>
    suspend fun setHasSeenOnboarding(value: Boolean)
}
