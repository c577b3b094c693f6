/*
 * Carries a video feed id and title; popUpToEvent is narrowed to NewsNavigationEvent and defaults
 * to it.
 */
package com.cysanix.football.burnley.navigation

data class VideosFeedNavigationEvent(
    val feedId: String,
    val title: String,
    override val popUpToEvent: NewsNavigationEvent = NewsNavigationEvent,
) : PopUpMainScreenNavigationEvent
