/*
 * Collects the view model's state and branches on the sign-in flag alone; for a signed-in fan
 * TicketingListContent picks one of four views from the ticketEvents Resource in a fixed priority:
 * any event data first, then an error, then a progress bar while nothing has arrived, else the
 * empty state. The list, the pull indicator and the floating redeem button share one Box, so the
 * indicator and button draw over whichever view is chosen. Every user action is forwarded to a
 * view model method; only the transfer callback is adapted on the way.
 */
package com.cysanix.football.burnley.ticketing.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.BurnleyTicketingTheme
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.burnleyTicketEventStyle
import com.cysanix.football.burnley.ticketing.layouts.TicketingStatusLayout
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.ticketing.ui.layouts.TicketEventLayout
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

/**
 * The ticket wallet (route `ticketing/tickets`): asks a signed-out fan to sign in; for a signed-in
 * fan lists the ticket events, or says there are none, or offers a retry after an error. A pull
 * or the error's button refreshes; the redeem button opens the redeem flow.
 */
@Composable
fun TicketingListScreen(viewModel: TicketingListViewModel) {
    // Hands the view model's tracking start and end to ScreenLifecycleTracker as its onStart and
    // onStop callbacks.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.ticketing_home_item_wallet),
            showBackButton = true
        )
        // The ticket state is not consulted at all while signed out, so a stale list never shows
        // after a sign-out.
        if (viewState.isLoggedIn) {
            // onTicketClicked is passed straight through, while the transfer lambda unpacks the
            // pair into the three values the view model needs: the event's eventId and
            // sourceSystem and the ticket's id.
            TicketingListContent(
                state = viewState,
                onRefresh = viewModel::refreshTickets,
                onRedeemClicked = viewModel::onRedeemTicketsClicked,
                onTicketClicked = viewModel::navigateToTicket,
                onTransferClicked = { event, ticket ->
                    viewModel.navigateToTransferTickets(event.eventId, event.sourceSystem, ticket.id)
                }
            )
        } else {
            // The sign-in prompt has no description, and its single button runs onLoginClicked.
            TicketingStatusLayout(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                onButtonClicked = viewModel::onLoginClicked,
                icon = R.drawable.ic_ticketing_login,
                title = R.string.ticketing_list_login_title,
                buttonTitle = R.string.ticketing_list_login_button
            )
        }
    }
}

/**
 * The pull-refresh APIs of Compose Material are experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TicketingListContent(
    state: TicketingListViewModel.ViewState,
    onRefresh: () -> Unit,
    onRedeemClicked: () -> Unit,
    onTicketClicked: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    onTransferClicked: (TicketEventItem, TicketTransferInfoItem) -> Unit,
) {
    // Falls back to an empty list when ticketEvents or its data is null, so the checks below never
    // handle null data; for example Resource.loading(null) gives an empty list.
    val events = state.ticketEvents?.data.orEmpty()
    // Only a refresh over a list already shown spins the pull indicator; the first load shows a bar.
    val refreshing = state.ticketEvents.isLoading && events.isNotEmpty()
    // A pull calls onRefresh; the indicator keeps spinning for as long as the refreshing value
    // computed above stays true.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)

    // The pullRefresh modifier sits on the Box, wrapping whichever branch below is drawn.
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // Data is tested before status, so a refresh keeps the list: Resource.error with two
        // cached events still shows both cards instead of the error view, and Resource.loading
        // with cached events shows the list plus the spinning pull indicator.
        when {
            // Only the list is wrapped in BurnleyTicketingTheme; its receiver is handed to each
            // TicketEventLayout as scope.
            events.isNotEmpty() -> BurnleyTicketingTheme {
                // The 88dp bottom padding, larger than the 16dp sides, leaves room under the last
                // card for the floating button at the bottom end.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 88.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Keying by event id keeps each card's state with its event across refreshes;
                    // ids must be unique within the list, because LazyColumn throws on a repeated
                    // key.
                    items(events, key = { it.id }) { event ->
                        TicketEventLayout(
                            modifier = Modifier.fillMaxWidth(),
                            scope = this@BurnleyTicketingTheme,
                            event = event,
                            style = burnleyTicketEventStyle,
                            onTicketClicked = { onTicketClicked(event, it) },
                            onTransferTicketClicked = { onTransferClicked(event, it) }
                        )
                    }
                }
            }
            // Reached only when there are no events to show; its button refreshes, the same as a
            // pull.
            state.ticketEvents.isError -> TicketingStatusLayout(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                onButtonClicked = onRefresh,
                icon = R.drawable.ic_ticketing_error,
                title = R.string.ticketing_list_error_title,
                description = R.string.ticketing_list_error_description,
                buttonTitle = R.string.ticketing_list_refresh
            )
            // Covers "not yet requested" and a first load with no data; a load over a shown list
            // never gets here. What is left, the final branch, is a completed load with no events,
            // which offers the redeem flow instead.
            state.ticketEvents == null || state.ticketEvents.isLoading -> LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = BurnleyTheme.colors.brandSecondary
            )
            else -> TicketingStatusLayout(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                onButtonClicked = onRedeemClicked,
                title = R.string.ticketing_list_no_tickets_title,
                description = R.string.ticketing_list_no_tickets_description,
                buttonTitle = R.string.ticketing_list_redeem_tickets
            )
        }

        // Drawn after the content so it appears on top of it, driven by the same refreshing value
        // as the state.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // Shown only with the list; the empty state carries its own redeem button, so the two
        // never appear together.
        if (events.isNotEmpty()) {
            // Aligned to the Box's bottom end, floating over the list.
            ExtendedFloatingActionButton(
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                text = { Text(text = stringResource(R.string.ticketing_list_fab)) },
                onClick = onRedeemClicked,
                backgroundColor = BurnleyTheme.colors.brandSecondary,
                contentColor = BurnleyTheme.colors.onBrandSecondary
            )
        }
    }
}
