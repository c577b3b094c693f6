/*
 * Renders the ticketing home screen: a top bar over a scrolling list of ticketing items taken from
 * a view model. TicketingHomeScreen ties tracking start and stop to the screen lifecycle, collects
 * the view model's state, and passes its items to a stateless content composable, which the
 * preview also renders with a default state. Each item becomes a full-width button whose colors
 * and trailing icon depend on the item type. Clicks are routed back to the view model's
 * handleItem.
 */
package com.cysanix.football.burnley.ticketing.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.common.ui.components.BurnleyExtendedButtonLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun TicketingHomeScreen(viewModel: TicketingHomeViewModel) {
    // Tracking begins when the screen reaches its start callback and ends at its stop callback, so
    // time spent in the background is not counted.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    // Collection runs only while the lifecycle is at least STARTED; each new ViewState recomposes
    // the list below.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    TicketingHomeScreenContent(
        modifier = Modifier.fillMaxSize(),
        state = viewState,
        onItemClick = viewModel::handleItem
    )
}

@Composable
private fun TicketingHomeScreenContent(
    modifier: Modifier = Modifier,
    state: TicketingHomeViewModel.ViewState,
    onItemClick: (TicketingHomeItem) -> Unit
) {
    Column(modifier = modifier) {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.topbar_title_ticketing_home),
            showBackButton = true
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One row per entry of state.items, in list order; an empty list leaves only the top
            // bar on screen.
            items(state.items) {
                TicketingHomeItemLayout(
                    item = it,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onItemClick(it) }
                )
            }
        }
    }
}

@Composable
internal fun TicketingHomeItemLayout(
    item: TicketingHomeItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Colors below are read from BurnleyTheme.colors inside this wrapper, so they come from the
    // theme it sets up, not from the caller's theme.
    BurnleyTheme(true) {
        // TicketWallet gets the brand secondary background with its matching content color; any
        // other item falls back to surface with the primary type color.
        val containerColor = when (item) {
            is TicketingHomeItem.TicketWallet -> BurnleyTheme.colors.brandSecondary
            else -> BurnleyTheme.colors.surface
        }
        val contentColor = when (item) {
            is TicketingHomeItem.TicketWallet -> BurnleyTheme.colors.onBrandSecondary
            else -> BurnleyTheme.colors.typePrimary
        }
        // Only these four items get the web-link icon; every other item, TicketWallet included,
        // passes null for endIcon.
        val showExternal = item.isOneOf(
            TicketingHomeItem.BuyTickets,
            TicketingHomeItem.Hospitality,
            TicketingHomeItem.ConferenceAndEvents,
            TicketingHomeItem.Memberships
        )
        BurnleyExtendedButtonLayout(
            modifier = modifier,
            text = stringResource(item.text).uppercase(),
            backgroundColor = containerColor,
            contentColor = contentColor,
            endIcon = if (showExternal) {
                painterResource(com.cysanix.football.burnley.common.ui.R.drawable.ic_web_link)
            } else {
                null
            },
            onClick = onClick
        )
    }
}

@Preview
@Composable
private fun PreviewTicketingHomeScreenContent() {
    // Uses the default ViewState, so the preview shows whatever items that default holds; clicks
    // are ignored.
    val previewState = TicketingHomeViewModel.ViewState()
    ThemedPreview {
        TicketingHomeScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = previewState,
            onItemClick = { _ -> }
        )
    }
}
