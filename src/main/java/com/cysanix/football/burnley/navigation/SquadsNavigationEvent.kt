/*
 * Main-screen event carrying a squad tab that defaults to MENS; SquadsScreen.createRoute writes
 * the tab's name into the route.
 */
package com.cysanix.football.burnley.navigation

data class SquadsNavigationEvent(
    val tab: Tab = Tab.MENS,
) : MainScreenNavigationEvent {
    enum class Tab {
        MENS,
        WOMENS,
        U21,
        U18,
    }
}
