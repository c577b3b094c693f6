/*
 * Builds the navigation graph as a lambda for the host to apply, mapping each route to its screen
 * and reading the route's arguments from the back stack entry as strings. Tab arguments are
 * matched against enum names, and any other value falls back to a default tab. Flags are parsed
 * with toBoolean, and the ticket detail and transfer routes wrap their screens in the ticketing
 * theme. The three sheet routes go through BridgeSheet, which pops the route and shows a dialog
 * fragment instead of drawing Compose content. These sheet routes are the only place the captured
 * navController is used.
 */
package com.cysanix.football.burnley.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormBottomSheetFragment
import com.cysanix.bridge.ui.compose.sheets.liveblog.BridgeLiveBlogBottomSheetFragment
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollBottomSheetFragment
import com.cysanix.football.burnley.bridge.BridgeArticleScreen
import com.cysanix.football.burnley.bridge.R as BridgeR
import com.cysanix.football.burnley.home.HomeScreen
import com.cysanix.football.burnley.main.licences.LicencesScreen
import com.cysanix.football.burnley.matchcentre.MatchCentreScreen
import com.cysanix.football.burnley.matchcentre.entities.MatchCentreTabItem
import com.cysanix.football.burnley.matches.MatchesScreen
import com.cysanix.football.burnley.matches.entities.MatchesTeamSectionTabItem
import com.cysanix.football.burnley.menu.MoreMenuScreen
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.navigation.SquadsNavigationEvent
import com.cysanix.football.burnley.news.NewsFeedScreen
import com.cysanix.football.burnley.news.NewsIndexScreen
import com.cysanix.football.burnley.settings.SettingsScreen
import com.cysanix.football.burnley.settings.notifications.NotificationPreferencesScreen
import com.cysanix.football.burnley.squad.PlayerProfileScreen
import com.cysanix.football.burnley.squad.SquadsScreen
import com.cysanix.football.burnley.squad.entities.SquadsTabItem
import com.cysanix.football.burnley.squad.stats.SquadStatsScreen
import com.cysanix.football.burnley.ticketing.BurnleyTicketingTheme
import com.cysanix.football.burnley.ticketing.detail.TicketingDetailScreen
import com.cysanix.football.burnley.ticketing.home.TicketingHomeScreen
import com.cysanix.football.burnley.ticketing.list.TicketingListScreen
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemTicketsScreen
import com.cysanix.football.burnley.ticketing.transfer.TicketingTransferScreen
import com.cysanix.football.burnley.videos.VideosFeedScreen
import com.cysanix.football.burnley.videos.VideosIndexScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/**
 * A destination for every route of [Screen], each with the screen its view model belongs to. The
 * CMS poll, form and live-blog routes are bottom sheets: each opens its sheet dialog and leaves
 * the back stack as it was.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
internal fun mainNavHostGraph(navController: NavHostController): NavGraphBuilder.() -> Unit = {
    composable(Screen.HomeScreen.route) { HomeScreen(hiltViewModel()) }
    composable(Screen.MatchesScreen.route) {
        // The tab argument is compared with the enum names, and the match is case-sensitive.
        // "RESULTS" selects Results, while "results", an unknown name, or a missing argument (read
        // as an empty string) all open Fixtures.
        val section = when (it.arg("tab")) {
            MatchesNavigationEvent.Tab.RESULTS.name -> MatchesTeamSectionTabItem.Results
            MatchesNavigationEvent.Tab.TABLE.name -> MatchesTeamSectionTabItem.Table
            else -> MatchesTeamSectionTabItem.Fixtures
        }
        // teamId is passed as read, so a missing argument reaches the screen as an empty string,
        // not null.
        MatchesScreen(hiltViewModel(), it.arg("teamId"), section)
    }
    composable(Screen.MatchCentreScreen.route) {
        // The same name matching as the matches tab: "LINEUP" gives Lineup, and anything else,
        // including an empty value, gives Latest.
        val tab = when (it.arg("tab")) {
            MatchCentreNavigationEvent.Tab.COMMENTARY.name -> MatchCentreTabItem.Commentary
            MatchCentreNavigationEvent.Tab.LINEUP.name -> MatchCentreTabItem.Lineup
            MatchCentreNavigationEvent.Tab.STATS.name -> MatchCentreTabItem.Stats
            else -> MatchCentreTabItem.Latest
        }
        // A missing matchId also arrives as an empty string.
        MatchCentreScreen(hiltViewModel(), it.arg("matchId"), tab)
    }
    composable(Screen.VideosScreen.route) { VideosIndexScreen(hiltViewModel()) }
    composable(Screen.MoreMenuScreen.route) { MoreMenuScreen(hiltViewModel()) }
    composable(Screen.NewsScreen.route) { NewsIndexScreen(hiltViewModel()) }
    composable(Screen.NewsFeedScreen.route) { NewsFeedScreen(it.arg("feedId"), it.arg("title"), hiltViewModel()) }
    composable(Screen.VideosFeedScreen.route) { VideosFeedScreen(it.arg("feedId"), it.arg("title"), hiltViewModel()) }
    composable(Screen.PlayerProfileScreen.route) {
        // toBoolean is true only for "true" in any letter case, so a missing or misspelled
        // newDesign value means false.
        PlayerProfileScreen(hiltViewModel(), it.arg("name"), it.arg("newDesign").toBoolean())
    }
    composable(Screen.SquadsScreen.route) {
        // WOMENS, U21 and U18 select their own tabs. Every other value, including none, opens the
        // men's tab.
        val tab = when (it.arg("tab")) {
            SquadsNavigationEvent.Tab.WOMENS.name -> SquadsTabItem.Women
            SquadsNavigationEvent.Tab.U21.name -> SquadsTabItem.U21
            SquadsNavigationEvent.Tab.U18.name -> SquadsTabItem.U18
            else -> SquadsTabItem.Men
        }
        SquadsScreen(hiltViewModel(), tab)
    }
    composable(Screen.SquadStatsScreen.route) { SquadStatsScreen(hiltViewModel()) }
    composable(Screen.BridgeArticleScreen.route) {
        // showHero uses the same parse, so only a case-insensitive "true" shows the hero.
        BridgeArticleScreen(hiltViewModel(), it.arg("articleId"), it.arg("showHero").toBoolean())
    }
    bottomSheet(Screen.BridgePollSheetScreen.route) {
        // The poll route carries no client id, so this one comes from a string resource. The form
        // and live-blog routes read clientId from their arguments instead.
        val clientId = LocalContext.current.getString(BridgeR.string.bridge_client_id)
        // The fragment is created inside BridgeSheet's one-time effect, not at composition, so
        // recomposition never builds extra instances.
        BridgeSheet(navController) { BridgePollBottomSheetFragment.newInstance(clientId, it.arg("pollId")) }
    }
    bottomSheet(Screen.BridgeFormSheetScreen.route) {
        // A missing clientId or formId reaches newInstance as an empty string.
        BridgeSheet(navController) { BridgeFormBottomSheetFragment.newInstance(it.arg("clientId"), it.arg("formId")) }
    }
    bottomSheet(Screen.BridgeLiveBlogSheetScreen.route) {
        BridgeSheet(navController) {
            BridgeLiveBlogBottomSheetFragment.newInstance(it.arg("clientId"), it.arg("liveBlogId"))
        }
    }
    composable(Screen.NotificationPreferencesScreen.route) { NotificationPreferencesScreen(hiltViewModel()) }
    composable(Screen.SettingsScreen.route) { SettingsScreen(hiltViewModel()) }
    composable(Screen.LicencesScreen.route) { LicencesScreen(hiltViewModel()) }
    composable(Screen.TicketingHomeScreen.route) { TicketingHomeScreen(hiltViewModel()) }
    composable(Screen.TicketsListScreen.route) { TicketingListScreen(hiltViewModel()) }
    // The ticket screens read the ticketing theme's scope, which the Burnley ticketing theme provides.
    composable(Screen.TicketsRedeemScreen.route) { BurnleyTicketingTheme { TicketingRedeemTicketsScreen(hiltViewModel()) } }
    composable(Screen.TicketsDetailScreen.route) {
        // createRoute writes the ids as a list's toString and a missing landing id as "null".
        val ticketIds = it.arg("ticketIds").removeSurrounding("[", "]").split(", ").filter(String::isNotEmpty)
        BurnleyTicketingTheme {
            // Example of the ticketIds parse: "[a, b]" gives [a, b]. "[]" or a missing argument
            // gives an empty list, because splitting an empty string yields one empty piece, which
            // the filter drops. landingTicketId goes through nullableArg, so the text "null"
            // arrives as null.
            TicketingDetailScreen(
                hiltViewModel(), it.arg("ticketEventId"), it.arg("sourceSystem"), ticketIds, it.nullableArg("landingTicketId")
            )
        }
    }
    composable(Screen.TicketsTransferScreen.route) {
        BurnleyTicketingTheme {
            // preSelectedTicketId also goes through nullableArg, so both a missing value and the
            // text "null" reach the screen as null.
            TicketingTransferScreen(
                hiltViewModel(), it.arg("ticketEventId"), it.arg("sourceSystem"), it.nullableArg("preSelectedTicketId")
            )
        }
    }
}

/**
 * A missing bundle or key gives an empty string. This is why the tab matches above fall through to
 * their defaults instead of failing.
 */
private fun androidx.navigation.NavBackStackEntry.arg(name: String): String = arguments?.getString(name).orEmpty()

/**
 * Unlike arg, this keeps absence as null and also turns the exact text "null" into null. An empty
 * string stays empty.
 */
private fun androidx.navigation.NavBackStackEntry.nullableArg(name: String): String? =
    arguments?.getString(name)?.takeUnless { it == "null" }

/** Shows the sheet dialog once, and takes its route off the back stack again. */
@Composable
private fun BridgeSheet(navController: NavHostController, sheet: () -> DialogFragment) {
    // The hosting context must be a FragmentActivity, because the dialog is shown through its
    // supportFragmentManager. Any other context makes this cast throw.
    val activity = LocalContext.current as FragmentActivity
    // Keyed on Unit, the effect runs once each time this entry enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // Popping first takes the sheet route off the stack, so the previous screen stays current
        // under the dialog. Neither call suspends, so show still runs even though the pop will
        // remove the composable that launched this effect.
        navController.popBackStack()
        sheet().show(activity.supportFragmentManager, null)
    }
}
