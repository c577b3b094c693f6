/*
 * Holds the inputs for a time-of-day greeting and turns them into localized text during
 * composition.
 */
package com.cysanix.football.burnley.home.entities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.home.TimeOfDay
import java.time.LocalTime

/**
 * The timeOfDay default reads the clock once, when the instance is built, so a kept instance keeps
 * the greeting it started with.
 */
data class HomeWelcomeItem(
    val name: String? = null,
    val isLoggedIn: Boolean = false,
    val timeOfDay: TimeOfDay = TimeOfDay.fromTime(LocalTime.now()),
) {
    /**
     * This can only be read inside a composable, because stringResource uses the current
     * resources; the name, or an empty string, is the format argument, and the result is trimmed.
     */
    val message: String
        @Composable
        get() = stringResource(
            id = when (timeOfDay) {
                TimeOfDay.MORNING -> R.string.home_welcome_morning
                TimeOfDay.AFTERNOON -> R.string.home_welcome_afternoon
                TimeOfDay.EVENING -> R.string.home_welcome_evening
                TimeOfDay.NIGHT -> R.string.home_welcome_night
            },
            name ?: "",
        ).trim()
}
