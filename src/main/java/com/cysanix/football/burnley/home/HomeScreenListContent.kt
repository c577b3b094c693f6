/*
 * Builds the rows of the home screen's lazy list from the view model's resource of home items. A
 * `when` over the resource picks one of three shapes: a single error row, a single loading row, or
 * one row per HomeItem. Each HomeItem variant goes to its own section composable. The click and
 * navigation callbacks given to homeContentItems are passed straight through to those sections, so
 * all navigation is left to the caller. Several sections are wrapped in a dark BurnleyTheme, and
 * the ticket section is also wrapped in BurnleyTicketingTheme.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.common.ui.components.GenericLoadingState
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
import com.cysanix.football.burnley.ticketing.BurnleyTicketingTheme
import com.cysanix.network2.core.resource.isEmpty
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem

/**
 * Adds the home sections to the screen's lazy list, one row per item of the view state, in the
 * order the CMS home page gives them.
 */
internal fun LazyListScope.homeContentItems(
    state: HomeViewModel.ViewState,
    onMediaItemClick: (MediaItem) -> Unit,
    onNewsViewAllClick: () -> Unit,
    onShopItemClick: (String) -> Unit,
    onStandingsTableButtonClick: () -> Unit,
    onWelcomeSignUpClick: () -> Unit,
    hasNotificationsPermissions: Boolean,
    onMatchCentreClicked: (fixtureId: String) -> Unit,
    onBuyTicketClicked: (url: String?) -> Unit,
    onLiveIdClicked: (matchId: String?) -> Unit,
    onNotificationBellClicked: (matchCardItem: MatchCardItem) -> Unit,
    onAllMatchesClicked: () -> Unit,
    onLiveItemClick: (LiveItem) -> Unit,
    onSocialMediaClick: (SocialMedia) -> Unit,
    navigateToTicket: (
        ticket: TicketEventItem,
        ticketTransferInfo: TicketTransferInfoItem
    ) -> Unit,
    navigateToTransferTicket: (
        ticket: TicketEventItem,
        ticketTransferInfo: TicketTransferInfoItem
    ) -> Unit,
    onViewAllTicketsClicked: () -> Unit,
    onVideoViewAllClick: () -> Unit
) {
    // Branches are tested top to bottom, so empty or error wins over loading: a failed resource
    // that still carries data shows the error row, not its items.
    when {
        // Shown for both an empty and a failed resource.
        state.items.isEmpty || state.items.isError -> item {
            SomethingWentWrongErrorItem()
        }
        // Only a loading resource with null or empty data gets the loading row. A loading resource
        // that already holds items falls to the else branch, so the previous sections stay on
        // screen while it reloads. The fixed key keeps this row's identity stable across
        // recompositions.
        state.items.isLoading && state.items?.data.isNullOrEmpty() -> item(
            key = "LOADING"
        ) { HomeListLoadingItem() }
        else -> {
            val resource = state.items
            // A null resource or null data gives an empty list, which emits no rows at all.
            val items = resource?.data ?: emptyList()
            // No key is given, so rows are identified by position. Inserting or removing a section
            // shifts the identity, and the remembered state, of every row after it.
            items(items) { item ->
                when (item) {
                    is HomeItem.BridgeBlock -> {
                        val modifier = Modifier.fillMaxWidth()
                        // Image blocks span the full width, other blocks get horizontal padding.
                        val rememberedPadding = remember(key1 = item.block) {
                            // The check is by runtime type, so every ContentBlock subtype other
                            // than ImageBlock takes the padded branch. For example, a text block
                            // gets 16dp on the left and right, while an image block gets 0dp.
                            if (item.block is ContentBlock.ImageBlock) {
                                PaddingValues(0.dp)
                            } else {
                                PaddingValues(horizontal = 16.dp)
                            }
                        }

                        // The theme scope comes from the composition local, so blocks use whatever
                        // bridge theme an ancestor of the list provides.
                        BridgeBlockLayout(
                            themeScope = LocalBridgeThemeScope.current,
                            block = item.block,
                            modifier = modifier,
                            contentPadding = rememberedPadding
                        )
                    }
                    is HomeItem.FeaturedArticle -> {
                        val modifier = Modifier.fillMaxWidth()
                        // The lambda is remembered against both the callback and the item. The
                        // same instance is reused across recompositions until either of them
                        // changes, instead of a new lambda being built each time.
                        val onClick: () -> Unit = remember(onMediaItemClick, item) {
                            { onMediaItemClick(item.mediaItem) }
                        }

                        MediaHeroLayout(
                            modifier = modifier,
                            item = item.mediaItem,
                            onClick = onClick
                        )
                    }
                    is HomeItem.LiveCarousel.Empty -> Unit
                    is HomeItem.LiveCarousel.Items -> {
                        // The live, social media, ticket and video sections render inside
                        // BurnleyTheme with isDarkTheme set to true. The other sections use
                        // whatever theme surrounds the list.
                        BurnleyTheme(isDarkTheme = true) {
                            HomeScreenLiveItemsContent(
                                item = item,
                                onLiveItemClick = onLiveItemClick
                            )
                        }
                    }
                    is HomeItem.NewsCarousel -> {
                        // The title is resolved from the item's string resource id during
                        // composition, so it follows the current configuration, such as the
                        // locale.
                        MediaCarouselLayout(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(item.titleRes),
                            contentList = item.mediaItems,
                            onContentClicked = onMediaItemClick,
                            onViewAllClicked = onNewsViewAllClick
                        )
                    }
                    is HomeItem.Shop -> {
                        // The shop layout receives the whole shop item and reports each click to
                        // onShopItemClick as a String.
                        HomeShopLayout(
                            modifier = Modifier.fillMaxWidth(),
                            shop = item,
                            onItemClick = onShopItemClick
                        )
                    }
                    // SocialMediaLinks is matched by equality, not by a type check. The section
                    // takes only the click callback and no item data.
                    HomeItem.SocialMediaLinks -> {
                        BurnleyTheme(isDarkTheme = true) {
                            HomeScreenSocialMediaContent(onSocialMediaClick = onSocialMediaClick)
                        }
                    }
                    is HomeItem.StandingsTables -> {
                        HomeTablesLayout(
                            modifier = Modifier.fillMaxWidth(),
                            standingTables = item,
                            onButtonClick = onStandingsTableButtonClick
                        )
                    }
                    // The Empty variants of the ticket, live, welcome and match sections still
                    // take up a row in the list, but that row draws nothing.
                    HomeItem.TicketWidget.Empty -> Unit
                    is HomeItem.TicketWidget.Tickets -> {
                        BurnleyTheme(isDarkTheme = true) {
                            // The ticket card reads the ticketing theme's scope, which the Burnley
                            // ticketing theme provides.
                            BurnleyTicketingTheme {
                                // The ticket and transfer callbacks each receive the ticket
                                // together with its transfer info, so the caller gets both at
                                // once.
                                HomeScreenTicketsContent(
                                    item = item,
                                    navigateToTicket = navigateToTicket,
                                    navigateToTransferTicket = navigateToTransferTicket,
                                    onViewAllTicketsClicked = onViewAllTicketsClicked
                                )
                            }
                        }
                    }
                    is HomeItem.VideoCarousel -> {
                        BurnleyTheme(isDarkTheme = true) {
                            // Video clicks reuse onMediaItemClick, the same callback used by
                            // featured articles and the news carousel. Only the view-all action is
                            // specific to videos.
                            HomeScreenVideoContent(
                                item = item,
                                onMediaItemClick = onMediaItemClick,
                                onVideoViewAllClick = onVideoViewAllClick
                            )
                        }
                    }
                    is HomeItem.WelcomeMessage.Empty -> Unit
                    is HomeItem.WelcomeMessage.Item -> {
                        // Only the welcome data is passed in, not the whole item.
                        HomeWelcomeLayout(
                            modifier = Modifier.fillMaxWidth(),
                            welcomeItem = item.welcomeItem,
                            onSignUpClick = onWelcomeSignUpClick
                        )
                    }
                    is HomeItem.MatchesCarousel.Empty -> Unit
                    is HomeItem.MatchesCarousel.Matches -> {
                        // The notification permission flag is passed in from the caller rather than
                        // read here, so the match cards only reflect it when the list is rebuilt.
                        HomeMatchCarouselLayout(
                            modifier = Modifier.fillMaxWidth(),
                            matches = item.matchCardItems,
                            hasNotificationsPermissions = hasNotificationsPermissions,
                            onMatchCentreClicked = onMatchCentreClicked,
                            onBuyTicketClicked = onBuyTicketClicked,
                            onLiveClicked = onLiveIdClicked,
                            onNotificationBellClicked = onNotificationBellClicked,
                            onAllMatchesClicked = onAllMatchesClicked
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}

/**
 * The list's error row: it fills the list's viewport, followed by a 16dp gap.
 */
@Composable
internal fun LazyItemScope.SomethingWentWrongErrorItem() {
    // fillParentMaxSize sizes the error layout to the lazy list's viewport, so the error layout
    // alone fills the visible area and the spacer below it lies beyond that area.
    GenericErrorLayout(
        modifier = Modifier.fillParentMaxSize(),
        title = stringResource(R.string.home_error_title),
        description = stringResource(R.string.home_error_description),
        icon = R.drawable.home_error
    )

    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The list's loading row: it fills the list's viewport.
 */
@Composable
internal fun LazyItemScope.HomeListLoadingItem() {
    // This row is sized like the error row but has no spacer after it, so it fills exactly the
    // viewport.
    GenericLoadingState(
        modifier = Modifier.fillParentMaxSize(),
    )
}
