/*
 * Defines each navigation destination as a singleton whose route is a pattern with {placeholder}
 * segments, plus a lookup from a pattern back to its singleton. Destinations with arguments pair
 * the pattern with a createRoute that fills each placeholder in the same segment order, so the two
 * strings must change together. Free-text arguments go through Uri.encode so that characters such
 * as slashes stay inside one segment, while ids, enum names and booleans are inserted as they are.
 * A new destination also needs its own branch in fromRoute before that lookup can find it.
 */
package com.cysanix.football.burnley.navigation

import android.net.Uri

/**
 * Every subclass is an object, so fromRoute returns the same instance each time and callers can
 * compare screens by identity.
 */
sealed class Screen(open val route: String) {
    companion object {
        // Maps a route pattern back to its screen; a route that no screen defines yields null.
        fun fromRoute(route: String?): Screen? = when (route) {
            // Matching is exact string equality against the patterns, so a filled route such as
            // squads/MENS reaches the else branch and yields null.
            HomeScreen.route -> HomeScreen
            SquadsScreen.route -> SquadsScreen
            MatchesScreen.route -> MatchesScreen
            MatchCentreScreen.route -> MatchCentreScreen
            VideosScreen.route -> VideosScreen
            MoreMenuScreen.route -> MoreMenuScreen
            NewsScreen.route -> NewsScreen
            NewsFeedScreen.route -> NewsFeedScreen
            VideosFeedScreen.route -> VideosFeedScreen
            PlayerProfileScreen.route -> PlayerProfileScreen
            NotificationPreferencesScreen.route -> NotificationPreferencesScreen
            SquadStatsScreen.route -> SquadStatsScreen
            BridgeArticleScreen.route -> BridgeArticleScreen
            BridgePollSheetScreen.route -> BridgePollSheetScreen
            BridgeFormSheetScreen.route -> BridgeFormSheetScreen
            BridgeLiveBlogSheetScreen.route -> BridgeLiveBlogSheetScreen
            SettingsScreen.route -> SettingsScreen
            LicencesScreen.route -> LicencesScreen
            TicketingHomeScreen.route -> TicketingHomeScreen
            TicketsListScreen.route -> TicketsListScreen
            TicketsDetailScreen.route -> TicketsDetailScreen
            TicketsRedeemScreen.route -> TicketsRedeemScreen
            TicketsTransferScreen.route -> TicketsTransferScreen
            OnboardingWelcome.route -> OnboardingWelcome
            OnboardingNotifications.route -> OnboardingNotifications
            OnboardingLocation.route -> OnboardingLocation
            else -> null
        }
    }
    object HomeScreen : Screen("home")
    object SquadsScreen : Screen("squads/{tab}") {
        /**
         * Uses the enum constant's name, so Tab.U21 produces squads/U21.
         */
        fun createRoute(tab: SquadsNavigationEvent.Tab) = "squads/${tab.name}"
    }
    object MatchesScreen : Screen("matches/{teamId}/{tab}") {
        fun createRoute(teamId: String, tab: MatchesNavigationEvent.Tab) =
            "matches/${teamId}/${tab.name}"
    }
    object MatchCentreScreen : Screen("match-centre/{matchId}/{tab}") {
        fun createRoute(matchId: String, tab: MatchCentreNavigationEvent.Tab) =
            "match-centre/$matchId/${tab.name}"
    }
    object VideosScreen : Screen("videos")
    object MoreMenuScreen : Screen("more")
    object NewsScreen : Screen("news")
    object NewsFeedScreen : Screen("news-feed/{feedId}/{title}") {
        /**
         * A title such as Club News is encoded to Club%20News, so a space or slash cannot split
         * the segment.
         */
        fun createRoute(feedId: String, title: String) = "news-feed/$feedId/${Uri.encode(title)}"
    }
    object VideosFeedScreen : Screen("videos-feed/{feedId}/{title}") {
        fun createRoute(feedId: String, title: String) = "videos-feed/$feedId/${Uri.encode(title)}"
    }
    object PlayerProfileScreen : Screen("player-profile/{articleId}/{name}/{teamId}/{newDesign}") {
        /**
         * newDesign is written into its segment as the text true or false.
         */
        fun createRoute(articleId: String, name: String, teamId: String, newDesign: Boolean) =
            "player-profile/$articleId/${Uri.encode(name)}/$teamId/$newDesign"
    }
    object SquadStatsScreen : Screen("squad-stats")
    object BridgeArticleScreen :
        Screen("bridge-article/{articleId}/{showHero}") {
        fun createRoute(articleId: String, showHero: Boolean) =
            "bridge-article/$articleId/$showHero"
    }
    object BridgePollSheetScreen : Screen("poll/{pollId}") {
        fun createRoute(pollId: String) = "poll/$pollId"
    }

    object BridgeFormSheetScreen : Screen("form/{clientId}/{formId}") {
        /**
         * The parameters take formId first, but the route puts clientId first to match the
         * pattern, so callers must not swap them.
         */
        fun createRoute(formId: String, clientId: String) = "form/$clientId/$formId"
    }

    object BridgeLiveBlogSheetScreen : Screen("liveblog/{clientId}/{liveBlogId}") {
        fun createRoute(liveBlogId: String, clientId: String) = "liveblog/$clientId/$liveBlogId"
    }

    object NotificationPreferencesScreen : Screen("notification-preferences")
    object SettingsScreen : Screen("settings")
    object LicencesScreen : Screen("licences")
    object OnboardingWelcome : Screen("onboardingWelcome")
    object OnboardingNotifications : Screen("onboardingNotifications")
    object OnboardingLocation : Screen("onboardingLocation")

    object TicketingHomeScreen : Screen("ticketing")

    object TicketsListScreen : Screen("ticketing/tickets")

    object TicketsRedeemScreen : Screen("ticketing/tickets/redeem")

    object TicketsDetailScreen :
        Screen("ticketing/ticket/{ticketEventId}/{sourceSystem}/{ticketIds}/{landingTicketId}") {
        fun createRoute(ticketEventId: String, sourceSystem: String, ticketIds: List<String>, landingTicketId: String?): String {
            // The list is inserted through its toString, so ticketIds a and b become [a, b] in one
            // segment, and a null landingTicketId is written as the text null.
            return "ticketing/ticket/$ticketEventId/$sourceSystem/$ticketIds/$landingTicketId"
        }
    }

    object TicketsTransferScreen : Screen("ticketing/tickets/transfer/{ticketEventId}/{sourceSystem}/{preSelectedTicketId}") {
        fun createRoute(ticketEventId: String, sourceSystem: String, preSelectedTicketId: String?): String {
            // A null preSelectedTicketId likewise appears as the text null in the last segment.
            return "ticketing/tickets/transfer/$ticketEventId/$sourceSystem/$preSelectedTicketId"
        }
    }
}
