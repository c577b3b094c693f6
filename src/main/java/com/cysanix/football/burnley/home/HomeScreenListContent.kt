package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.football.burnley.common.ui.components.media.MediaCarouselLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaHeroLayout
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.home.components.HomeMatchCarouselLayout
import com.cysanix.football.burnley.home.components.HomeShopLayout
import com.cysanix.football.burnley.home.components.HomeTablesLayout
import com.cysanix.football.burnley.home.components.HomeWelcomeLayout
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem

/**
 * Implements (LazyListScope) -> Unit, which Kotlin treats as the same type as LazyListScope.() ->
 * Unit, so an instance can be passed directly as a lazy list's content.
 */
internal class HomeScreenListContent(
    private val viewState: HomeViewModel.ViewState,
    private val onMediaItemClick: (MediaItem) -> Unit,
    private val onNewsViewAllClick: () -> Unit,
    private val onShopItemClick: (String) -> Unit,
    private val onStandingsTableButtonClick: () -> Unit,
    private val onWelcomeSignUpClick: () -> Unit,
    private val hasNotificationsPermissions: Boolean,
    private val onMatchCentreClicked: (fixtureId: String) -> Unit,
    private val onBuyTicketClicked: (url: String) -> Unit,
    private val onLiveIdClicked: (matchId: String) -> Unit,
    private val onNotificationBellClicked: (matchCardItem: MatchCardItem) -> Unit,
    private val onAllMatchesClicked: () -> Unit,
    private val onLiveItemClick: (LiveItem) -> Unit,
    private val onSocialMediaClick: (SocialMedia) -> Unit,
    private val navigateToTicket: (
        ticket: TicketEventItem,
        ticketTransferInfo: TicketTransferInfoItem
    ) -> Unit,
    private val navigateToTransferTicket: (
        ticket: TicketEventItem,
        ticketTransferInfo: TicketTransferInfoItem
    ) -> Unit,
    private val onViewAllTicketsClicked: () -> Unit,
    private val onVideoViewAllClick: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Order matters. An error or empty resource shows the error row even if it still holds
        // data. A loading resource that already has data falls through to the success branch, so
        // the previous items stay visible while it refreshes.
        when {
            viewState.items.isEmpty() || viewState.items.isError() -> scope.errorItem()
            viewState.items.isLoading() && viewState.items?.data.isNullOrEmpty() -> scope.loadingItem()
            else -> scope.successItem()
        }
    }

    // Shown for both an empty and a failed resource.
    private fun LazyListScope.errorItem() {
        item {
            SomethingWentWrongErrorItem()
        }
    }

    private fun LazyListScope.loadingItem() {
        // There is only ever one loading row, so a fixed key stays unique and keeps its identity
        // across recompositions.
        item(
            key = "LOADING"
        ) { HomeListLoadingItem() }
    }

    private fun LazyListScope.successItem() {
        val resource = viewState.items
        // A null resource or null data renders no rows instead of failing.
        val items = resource?.data ?: emptyList()
        items(items) { item ->
            when (item) {
                is HomeItem.BridgeBlock -> {
                    val modifier = Modifier.fillMaxWidth()
                    // Image blocks span the full width, other blocks get horizontal padding.
                    val rememberedPadding = remember(key1 = item.block) {
                        if (item.block is ContentBlock.ImageBlock) {
                            PaddingValues(0.dp)
                        } else {
                            PaddingValues(horizontal = 16.dp)
                        }
                    }

                    BridgeBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.block,
                        modifier = modifier,
                        contentPadding = rememberedPadding
                    )
                }
                is HomeItem.FeaturedArticle -> {
                    val modifier = Modifier.fillMaxWidth()
                    // Keyed on both the callback and the item, so the same lambda instance is
                    // reused until either of them changes.
                    val onClick: () -> Unit = remember(onMediaItemClick, item) {
                        { onMediaItemClick(item.mediaItem) }
                    }

                    MediaHeroLayout(
                        modifier = modifier,
                        mediaItem = item.mediaItem,
                        onClick = onClick
                    )
                }
                is HomeItem.LiveCarousel.Empty -> Unit
                is HomeItem.LiveCarousel.Items -> {
                    // Live, social, ticket and video sections always use the dark theme, whatever
                    // the surrounding theme is.
                    BurnleyTheme(isDarkTheme = true) {
                        HomeScreenLiveItemsContent(
                            item = item,
                            onLiveItemClick = onLiveItemClick
                        )
                    }
                }
                is HomeItem.NewsCarousel -> {
                    MediaCarouselLayout(
                        modifier = Modifier.fillMaxWidth(),
                        headerTitle = stringResource(item.titleRes),
                        mediaItems = item.mediaItems,
                        onMediaItemClick = onMediaItemClick,
                        onViewAllClick = onNewsViewAllClick
                    )
                }
                is HomeItem.Shop -> {
                    HomeShopLayout(
                        modifier = Modifier.fillMaxWidth(),
                        shopItem = item,
                        onShopItemClick = onShopItemClick
                    )
                }
                // SocialMediaLinks, TicketWidget.Empty and the other bare branches are singletons,
                // so they are matched by equality rather than `is`.
                HomeItem.SocialMediaLinks -> {
                    BurnleyTheme(isDarkTheme = true) {
                        HomeScreenSocialMediaContent(onSocialMediaClick = onSocialMediaClick)
                    }
                }
                is HomeItem.StandingsTables -> {
                    HomeTablesLayout(
                        modifier = Modifier.fillMaxWidth(),
                        standings = item,
                        onStandingsTableButtonClick = onStandingsTableButtonClick
                    )
                }
                // Empty variants emit no UI. The row still takes an index in the list, but it has
                // no content and no height.
                HomeItem.TicketWidget.Empty -> Unit
                is HomeItem.TicketWidget.Tickets -> {
                    BurnleyTheme(isDarkTheme = true) {
                        HomeScreenTicketsContent(
                            item = item,
                            navigateToTicket = navigateToTicket,
                            navigateToTransferTicket = navigateToTransferTicket,
                            onViewAllTicketsClicked = onViewAllTicketsClicked
                        )
                    }
                }
                is HomeItem.VideoCarousel -> {
                    BurnleyTheme(isDarkTheme = true) {
                        HomeScreenVideoContent(
                            item = item,
                            onMediaItemClick = onMediaItemClick,
                            onVideoViewAllClick = onVideoViewAllClick
                        )
                    }
                }
                is HomeItem.WelcomeMessage.Empty -> Unit
                is HomeItem.WelcomeMessage.Item -> {
                    HomeWelcomeLayout(
                        modifier = Modifier.fillMaxWidth(),
                        welcomeItem = item.welcomeItem,
                        onSignUpClick = onWelcomeSignUpClick
                    )
                }
                is HomeItem.MatchesCarousel.Empty -> Unit
                is HomeItem.MatchesCarousel.Matches -> {
                    // The notification permission flag is passed in from the caller rather than
                    // read here, so the match cards only reflect it when this object is rebuilt.
                    HomeMatchCarouselLayout(
                        modifier = Modifier.fillMaxWidth(),
                        matchCardItems = item.matchCardItems,
                        hasNotificationsPermissions = hasNotificationsPermissions,
                        onMatchCentreClicked = onMatchCentreClicked,
                        onBuyTicketClicked = onBuyTicketClicked,
                        onLiveIdClicked = onLiveIdClicked,
                        onNotificationBellClicked = onNotificationBellClicked,
                        onAllMatchesClicked = onAllMatchesClicked
                    )
                }
                else -> Unit
            }
        }
    }
}
