/*
 * Round-trips each listed Screen through its route: Screen.fromRoute must return the very same
 * object. It must return null both for a concrete path and for a null route.
 */
package com.cysanix.football.burnley.navigation

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The bottom bar and the top bars follow the screen that the current route belongs to. */
class ScreenTest {

    @Test
    fun everyRouteMapsBackToItsScreen() {
        val screens = listOf(
            Screen.HomeScreen, Screen.SquadsScreen, Screen.MatchesScreen, Screen.MatchCentreScreen,
            Screen.VideosScreen, Screen.MoreMenuScreen, Screen.NewsScreen, Screen.NewsFeedScreen,
            Screen.VideosFeedScreen, Screen.PlayerProfileScreen, Screen.SquadStatsScreen,
            Screen.BridgeArticleScreen, Screen.BridgePollSheetScreen, Screen.BridgeFormSheetScreen,
            Screen.BridgeLiveBlogSheetScreen, Screen.NotificationPreferencesScreen, Screen.SettingsScreen,
            Screen.LicencesScreen, Screen.OnboardingWelcome, Screen.OnboardingNotifications,
            Screen.OnboardingLocation, Screen.TicketingHomeScreen, Screen.TicketsListScreen,
            Screen.TicketsRedeemScreen, Screen.TicketsDetailScreen, Screen.TicketsTransferScreen,
        )
        // assertSame checks identity, not equality. The route is the failure message, so a failure
        // names the screen that did not map back.
        for (screen in screens) assertSame(screen.route, screen, Screen.fromRoute(screen.route))
        // A path with filled-in values, rather than a route pattern, is expected to match no
        // screen.
        assertNull(Screen.fromRoute("matches/t90/FIXTURES"))
        assertNull(Screen.fromRoute(null))
    }
}
