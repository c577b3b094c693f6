/*
 * Shows the ticket redemption flow as one screen driven by the view model. The screen takes the
 * view model's state as lifecycle-aware Compose state and sends each user action back to the view
 * model. The state's screenState chooses what appears below the toolbar: code entry, ticket
 * selection or a success confirmation. One-shot events from the view model show an error snackbar
 * or pop the screen through the back dispatcher.
 */
package com.cysanix.football.burnley.ticketing.redeem

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belralin.icutils.utils.LocalSnackbarHostState
import com.belralin.icutils.utils.collectSharedFlowWithLifecycle
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.layouts.TicketingStatusLayout
import com.cysanix.football.burnley.ticketing.layouts.TicketingToolbarLayout
import com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel.Event
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

import kotlinx.coroutines.launch

@Composable
fun TicketingRedeemTicketsScreen(viewModel: TicketingRedeemViewModel) {
    // Starts tracking when the screen lifecycle starts and ends it when it stops, so a screen left
    // on the back stack does not keep tracking.
    ScreenLifecycleTracker(
        onStart = { viewModel.startTracking() },
        onStop = { viewModel.endTracking() }
    )

    // Needed because showSnackbar suspends and cannot run inside the event callback directly.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Null when no dispatcher owner is provided, and then OnBackPressed events do nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val snackbarHostState = LocalSnackbarHostState.current

    viewModel.events.collectSharedFlowWithLifecycle { event ->
        when (event) {
            is Event.Error -> {
                scope.launch {
                    // With no snackbar host in scope, the error is silently dropped.
                    snackbarHostState?.showSnackbar(context.resources.getString(R.string.ticketing_redeem_error))
                }
            }
            Event.OnBackPressed -> {
                dispatcher?.onBackPressed()
            }
        }
    }

    Column {

        // The toolbar back click goes to the view model, which decides the result; the dispatcher
        // is only reached when an OnBackPressed event comes back.
        TicketingToolbarLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            title = R.string.ticketing_redeem_title,
            onBackClicked = { viewModel.handleBackPress() }
        )

        // Any other screenState value leaves the area below the toolbar empty.
        when (state.screenState) {
            RedeemTicketsScreenState.INPUT -> CodeInputScreen(
                modifier = Modifier.fillMaxSize(),
                viewState = state,
                onSubmitCode = { viewModel.loadTicketEventFromRedeemCode(it) }
            )
            RedeemTicketsScreenState.SELECT_TICKETS -> RedeemTicketsSelectScreenContent(
                modifier = Modifier.fillMaxSize(),
                viewState = state,
                onTicketClicked = { viewModel.toggleTicketSelected(it) },
                onRedeemSelectedTickets = { viewModel.redeemTickets() },
                onToggleAllTickets = { viewModel.toggleAllTickets() }
            )
            // The confirmation's only action takes the user to the wallet.
            RedeemTicketsScreenState.CONFIRMATION -> {
                TicketingStatusLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    onButtonClicked = { viewModel.navigateToWallet() },
                    icon = R.drawable.ic_redeem_success,
                    title = R.string.ticketing_redeem_success_title,
                    description = R.string.ticketing_redeem_success_description,
                    buttonTitle = R.string.ticketing_share_confirmation_ticket_wallet
                )
            }
            else -> {
            }
        }

    }
}
