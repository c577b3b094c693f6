/*
 * Renders the home screen's match section: each match appears as a team-name tab stacked on the
 * shared match card, followed by a "view all" button. HomeMatchCarouselLayout shows one full-width
 * card when exactly one match is given, and otherwise a horizontally scrolling, snapping row of
 * fixed-width cards. Both branches pass each card to the private HomeMatchCardLayout. Callbacks
 * that need to know the match are wrapped so the card can fire them with no arguments, with the id
 * or item taken from the list entry. Two previews render a single card and a four-card carousel
 * from mock data.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.components.match.MatchCardLayout
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.mockMatchCardItem
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.home.entities.HomeMatchCardItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * Entry point for the section. The default contentPadding reads verticalPadding, which works
 * because default arguments are evaluated in declaration order. That padding is used only by the
 * carousel branch; the single-card branch always uses a fixed 8.dp padding instead.
 */
@Composable
fun HomeMatchCarouselLayout(
    modifier: Modifier = Modifier,
    matches: List<HomeMatchCardItem>,
    hasNotificationsPermissions: Boolean,
    verticalPadding: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        end = 16.dp,
        top = 0.dp,
        bottom = verticalPadding
    ),
    onMatchCentreClicked: (matchId: String) -> Unit,
    onBuyTicketClicked: (url: String?) -> Unit,
    onLiveClicked: (url: String?) -> Unit,
    onNotificationBellClicked: (item: MatchCardItem) -> Unit,
    onAllMatchesClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a size of exactly one takes this branch, so an empty list falls into the carousel
        // branch. There, LazyRow renders no cards, but the spacer and the "view all" button below
        // still appear.
        if (matches.size == 1) {
            // first() cannot throw here because the size was just checked to be 1.
            val item = matches.first()
            // The match-centre and bell callbacks are wrapped to bind this entry's id and item.
            // The ticket and live callbacks are passed through unchanged, since the card supplies
            // their url itself.
            HomeMatchCardLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                teamName = stringResource(item.teamName.resId),
                item = item.matchCardItem,
                hasNotificationsPermissions = hasNotificationsPermissions,
                onMatchCentreClicked = { onMatchCentreClicked(item.matchCardItem.id) },
                onBuyTicketClicked = onBuyTicketClicked,
                onLiveClicked = onLiveClicked,
                onNotificationBellClicked = { onNotificationBellClicked(item.matchCardItem) }
            )
        } else {
            // The list state is remembered across recompositions. Sharing it with the snap fling
            // behavior makes a fling settle aligned to an item rather than stopping partway
            // between two cards.
            val state = rememberLazyListState()
            val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

            LazyRow(
                state = state,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = flingBehavior
            ) {
                // Each card gets a fixed 328.dp width instead of fillMaxWidth, so its width does
                // not depend on the row's measured width.
                items(matches) { item ->
                    HomeMatchCardLayout(
                        modifier = Modifier.width(328.dp),
                        teamName = stringResource(item.teamName.resId),
                        item = item.matchCardItem,
                        hasNotificationsPermissions = hasNotificationsPermissions,
                        onMatchCentreClicked = { onMatchCentreClicked(item.matchCardItem.id) },
                        onBuyTicketClicked = onBuyTicketClicked,
                        onLiveClicked = onLiveClicked,
                        onNotificationBellClicked = { onNotificationBellClicked(item.matchCardItem) }
                    )
                }
            }
        }

        // The spacer and button sit after the if/else, so they are shown whichever layout was
        // chosen.
        Spacer(modifier = Modifier.height(16.dp))

        BurnleyButtonLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.homes_matches_view_all),
            onClick = onAllMatchesClicked
        )
    }
}

/**
 * Stacks a one-line team tab over MatchCardLayout. Both children fill the width set by the
 * caller's modifier, so the caller alone decides the card's width: full width in the single-card
 * branch, 328.dp in the carousel.
 */
@Composable
private fun HomeMatchCardLayout(
    modifier: Modifier = Modifier,
    teamName: String,
    item: MatchCardItem,
    hasNotificationsPermissions: Boolean,
    onMatchCentreClicked: () -> Unit,
    onBuyTicketClicked: (url: String?) -> Unit,
    onLiveClicked: (url: String?) -> Unit,
    onNotificationBellClicked: (item: MatchCardItem) -> Unit
) {
    Column(modifier = modifier) {
        // Long names are cut to one line with an ellipsis. Only the top-end corner is rounded.
        // uppercase() with no arguments is locale-invariant, so the tab text is the same whatever
        // the device language.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = BurnleyTheme.colors.cta,
                    shape = RoundedCornerShape(topEnd = 8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 2.dp),
            text = teamName.uppercase(),
            color = BurnleyTheme.colors.onCta,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.calloutDisplay.copy(
                fontSize = 16.sp
            )
        )

        // Forwards every callback unchanged, so the card's clicks reach the wrapped lambdas built
        // by the caller.
        MatchCardLayout(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            hasNotificationsPermissions = hasNotificationsPermissions,
            onMatchCentreClicked = onMatchCentreClicked,
            onBuyTicketClicked = onBuyTicketClicked,
            onLiveClicked = onLiveClicked,
            onNotificationBellClicked = onNotificationBellClicked
        )
    }
}

/**
 * Renders one card directly, with a literal team name, the mock item and no-op callbacks, skipping
 * the carousel's branching.
 */
@Composable
private fun HomeMatchCardSingleLayoutPreview() {
    ThemedPreview(
        previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.placeholder_crest
    ) {
        HomeMatchCardLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            teamName = "Men's",
            item = mockMatchCardItem,
            hasNotificationsPermissions = true,
            onMatchCentreClicked = {},
            onBuyTicketClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {}
        )
    }
}

@Composable
private fun HomeMatchCarouselLayoutPreview() {
    // All four entries share the same mockMatchCardItem and differ only in the team-name resource.
    // With four items, size is not 1, so the preview exercises the snapping LazyRow branch.
    val cards = listOf(
        HomeMatchCardItem(
            teamName = StringResourceItem(com.cysanix.football.burnley.common.ui.R.string.team_name_men),
            matchCardItem = mockMatchCardItem
        ),
        HomeMatchCardItem(
            teamName = StringResourceItem(com.cysanix.football.burnley.common.ui.R.string.team_name_women),
            matchCardItem = mockMatchCardItem
        ),
        HomeMatchCardItem(
            teamName = StringResourceItem(com.cysanix.football.burnley.common.ui.R.string.team_name_u21),
            matchCardItem = mockMatchCardItem
        ),
        HomeMatchCardItem(
            teamName = StringResourceItem(com.cysanix.football.burnley.common.ui.R.string.team_name_u18),
            matchCardItem = mockMatchCardItem
        ),
    )
    ThemedPreview(
        previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.placeholder_crest
    ) {
        // The 8.dp padding here applies to the whole column, in addition to the carousel's own
        // 16.dp start and end content padding.
        HomeMatchCarouselLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            matches = cards,
            hasNotificationsPermissions = true,
            onMatchCentreClicked = {},
            onBuyTicketClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {},
            onAllMatchesClicked = {}
        )
    }
}
