/*
 * Requests a bottom-nav move to a team's matches, opening FIXTURES unless another tab is passed.
 */
package com.cysanix.football.burnley.navigation

data class MatchesNavigationEvent(
    val teamId: String,
    val tab: Tab = Tab.FIXTURES
) : BottomNavScreenNavigationEvent {
    enum class Tab {
        FIXTURES, RESULTS, TABLE
    }
}
