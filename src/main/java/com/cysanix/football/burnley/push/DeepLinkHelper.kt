/*
 * Turns a notification deep link into the navigation event the app should open, or into null when
 * there is nothing to open. Only app deep links are mapped, by their key, and an optional value
 * picks a specific article or match. Web links, null links, missing keys and unknown keys all give
 * null. The object keeps no state, so each call depends only on its argument.
 */
package com.cysanix.football.burnley.push

import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.MatchCentreNavigationEvent
import com.cysanix.football.burnley.navigation.MatchesNavigationEvent
import com.cysanix.football.burnley.navigation.NavigationEvent
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.TicketingHomeScreenEvent
import com.cysanix.football.burnley.navigation.VideosNavigationEvent
import com.cysanix.notification.core.models.DeepLink

object DeepLinkHelper {
    // Keys of app deep links that map to navigation events
    private const val VIDEOS_DEEP_LINK_KEY = "videos"
    private const val NEWS_DEEP_LINK_KEY = "news"
    private const val MATCHES_DEEP_LINK_KEY = "matches"
    private const val TICKET_WALLET_DEEP_LINK_KEY = "ticketing"

    fun mapToNavigationEvent(deepLink: DeepLink?): NavigationEvent? {
        return when (deepLink) {
            is DeepLink.AppDeepLink -> {
                mapAppDeepLink(deepLink)
            }
            is DeepLink.WebDeepLink -> {
                // Web deep links are not mapped to a navigation event
                null
            }
            null -> null
        }
    }

    private fun mapAppDeepLink(deepLink: DeepLink.AppDeepLink): NavigationEvent? {
        // An app deep link without a key gives null.
        return deepLink.key?.let { key ->
            when (key) {
                VIDEOS_DEEP_LINK_KEY -> VideosNavigationEvent
                NEWS_DEEP_LINK_KEY -> {
                    // Key "news" with a value opens that article; with no value it opens the news
                    // list.
                    deepLink.value?.let { BridgeArticleEvent(it) } ?: NewsNavigationEvent
                }
                MATCHES_DEEP_LINK_KEY -> {
                    // Key "matches" with a value opens the match centre for it; with no value it
                    // opens the matches list with the fixed argument.
                    deepLink.value?.let { MatchCentreNavigationEvent(it) }
                        ?: MatchesNavigationEvent("t90")
                }
                TICKET_WALLET_DEEP_LINK_KEY -> TicketingHomeScreenEvent
                else -> null
            }
        }
    }
}
