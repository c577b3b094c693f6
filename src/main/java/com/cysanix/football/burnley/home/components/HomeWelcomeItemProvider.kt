/*
 * Supplies sample HomeWelcomeItem values for Compose previews. The first four cover each mix of a
 * present or empty name with a logged-in or logged-out state. The last four show a logged-in named
 * user at each of the four TimeOfDay values.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.cysanix.football.burnley.home.TimeOfDay
import com.cysanix.football.burnley.home.entities.HomeWelcomeItem

class HomeWelcomeItemProvider : PreviewParameterProvider<HomeWelcomeItem> {
    /**
     * The getter builds a new sequence on every read. The first four items leave timeOfDay at its
     * default value.
     */
    override val values: Sequence<HomeWelcomeItem>
        get() = sequenceOf(
            HomeWelcomeItem(name = "Sam", isLoggedIn = true),
            HomeWelcomeItem(name = "Sam", isLoggedIn = false),
            HomeWelcomeItem(name = "", isLoggedIn = true),
            HomeWelcomeItem(name = "", isLoggedIn = false),
            HomeWelcomeItem(name = "Sam", isLoggedIn = true, timeOfDay = TimeOfDay.MORNING),
            HomeWelcomeItem(name = "Sam", isLoggedIn = true, timeOfDay = TimeOfDay.AFTERNOON),
            HomeWelcomeItem(name = "Sam", isLoggedIn = true, timeOfDay = TimeOfDay.EVENING),
            HomeWelcomeItem(name = "Sam", isLoggedIn = true, timeOfDay = TimeOfDay.NIGHT),
        )
}
