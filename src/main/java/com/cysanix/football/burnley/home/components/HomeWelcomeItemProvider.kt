package com.cysanix.football.burnley.home.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.cysanix.football.burnley.home.TimeOfDay
import com.cysanix.football.burnley.home.entities.HomeWelcomeItem

/**
 * Covers signed in and signed out, each with a name and with an empty name, then one case per
 * TimeOfDay. The first four leave timeOfDay at its default.
 */
class HomeWelcomeItemProvider : PreviewParameterProvider<HomeWelcomeItem> {
    /**
     * The getter builds a new sequence on every read.
     */
    override val values: Sequence<HomeWelcomeItem>
        get() = sequenceOf(
            HomeWelcomeItem(userName = "Sam", isSignedIn = true),
            HomeWelcomeItem(userName = "Sam", isSignedIn = false),
            HomeWelcomeItem(userName = "", isSignedIn = true),
            HomeWelcomeItem(userName = "", isSignedIn = false),
            HomeWelcomeItem(userName = "Sam", isSignedIn = true, timeOfDay = TimeOfDay.MORNING),
            HomeWelcomeItem(userName = "Sam", isSignedIn = true, timeOfDay = TimeOfDay.AFTERNOON),
            HomeWelcomeItem(userName = "Sam", isSignedIn = true, timeOfDay = TimeOfDay.EVENING),
            HomeWelcomeItem(userName = "Sam", isSignedIn = true, timeOfDay = TimeOfDay.NIGHT),
        )
}
