/*
 * Opens a news feed by id and title, popping back to NewsNavigationEvent unless another target is
 * given.
 */
package com.cysanix.football.burnley.navigation

data class NewsFeedNavigationEvent(
    val feedId: String,
    val title: String,
    override val popUpToEvent: NewsNavigationEvent = NewsNavigationEvent
) : PopUpMainScreenNavigationEvent
