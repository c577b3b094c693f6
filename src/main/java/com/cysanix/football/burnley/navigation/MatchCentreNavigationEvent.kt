/*
 * Requests navigation to one match by its id, opening the LATEST tab unless the caller picks
 * another.
 */
package com.cysanix.football.burnley.navigation

data class MatchCentreNavigationEvent(
    val matchId: String,
    val tab: Tab = Tab.LATEST
) : MainScreenNavigationEvent {
    enum class Tab {
        LATEST, COMMENTARY, LINEUP, STATS, SAYTV
    }
}
