/*
 * Models each kind of section the home screen can list as one sealed hierarchy of immutable
 * values. Several sections are themselves sealed groups that pair a populated variant with an
 * Empty singleton, so a section can be carried with no content. Because every variant subclasses
 * HomeItem, a `when` used as an expression over it must name each variant, and adding one makes
 * such expressions fail to compile until they handle it.
 */
package com.cysanix.football.burnley.home.entities

import androidx.annotation.StringRes
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.ticketing.ui.entities.TicketEventItem

sealed class HomeItem {
    sealed class LiveCarousel : HomeItem() {
        data class Items(val liveItems: List<LiveItem>) : LiveCarousel()
        object Empty : LiveCarousel()
    }

    sealed class TicketWidget : HomeItem() {
        data class Tickets(
            val ticketEventItem: TicketEventItem,
        ) : TicketWidget()

        data object Empty : TicketWidget()
    }

    data class BridgeBlock(
        val block: ContentBlock
    ) : HomeItem()

    data class NewsCarousel(
        @StringRes val titleRes: Int,
        val mediaItems: List<MediaItem>
    ) : HomeItem()

    data class VideoCarousel(
        @StringRes val titleRes: Int,
        val mediaItems: List<MediaItem>
    ) : HomeItem()

    sealed class WelcomeMessage : HomeItem() {
        object Empty : WelcomeMessage()

        data class Item(
            val welcomeItem: HomeWelcomeItem,
        ) : WelcomeMessage()
    }

    sealed class MatchesCarousel : HomeItem() {
        data object Empty : MatchesCarousel()

        data class Matches(
            val matchCardItems: List<HomeMatchCardItem>
        ) : MatchesCarousel()
    }

    data class StandingsTables(
        val data: List<StandingsItem>,
        val highlightedTeamId: String
    ) : HomeItem()

    object SocialMediaLinks : HomeItem()

    data class FeaturedArticle(
        val mediaItem: MediaItem
    ) : HomeItem()

    data class Shop(
        val shopItems: Map<String, List<ShopItem>>,
        val tabItems: List<TabItem>
    ) : HomeItem() {
        /**
         * One product entry; only imageUrl and previousPrice may be null, and every other field is
         * required text.
         */
        data class ShopItem(
            val imageUrl: String?,
            val buttonUrl: String,
            val price: String,
            val previousPrice: String?,
            val name: String,
            val category: String
        ) {
            /**
             * Derived on each read rather than stored, so it is not part of equals or copy. A
             * previousPrice of "40.00" gives true, while null or "" gives false, whatever price
             * holds.
             */
            val onSale: Boolean
                get() = !previousPrice.isNullOrEmpty()
        }
    }
}
