/*
 * Hosts the three-step ticket transfer flow: choosing tickets, sharing a code for them, and a
 * final confirmation. The view model holds the current step in viewState.screenState. This
 * composable starts the first load with the event ids and turns button and back presses into
 * handleStateUpdate calls that move between steps. Events from the view model come back here: a
 * share code becomes share text built from Android resources and is handed back for navigation,
 * and an error shows a snackbar. TransferTicketsScreenContent picks the layout for the current
 * step.
 */
package com.cysanix.football.burnley.ticketing.transfer

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belralin.icutils.utils.LocalSnackbarHostState
import com.belralin.icutils.utils.collectSharedFlowWithLifecycle
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.layouts.TicketingToolbarLayout
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.utils.generateShareCopy
import com.cysanix.tracker2.compose.ScreenLifecycleTracker
import kotlinx.coroutines.launch

@Composable
fun TicketingTransferScreen(
	viewModel: TicketingTransferViewModel,
	ticketEventId: String,
	ticketEventSourceSystem: String,
	preSelectedTicketId: String?,
) {
	ScreenLifecycleTracker(
		onStart = viewModel::startTracking,
		onStop = viewModel::endTracking,
	)

	val scope = rememberCoroutineScope()
	val state by viewModel.viewState.collectAsStateWithLifecycle()
	val snackbarHostState = LocalSnackbarHostState.current
	val context = LocalContext.current
	val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

	// Events are handled here as they arrive, apart from viewState, and their collection follows
	// the lifecycle.
	viewModel.events.collectSharedFlowWithLifecycle { event ->
		when (event) {
			is TicketingTransferViewModel.Event.ShareCode -> {
				// The share text is built here because it needs the Context for its strings; the
				// finished text then goes back to the view model, which does the navigation.
				val shareCopy = generateShareCopy(
					context = context,
					ticketEventInfoItem = event.event,
					clientName = context.resources.getString(R.string.ticketing_share_copy_client_name),
					numTickets = event.numTickets,
					shareCode = event.code,
				)
				viewModel.navigateToShareTicket(shareCopy)
			}

			is TicketingTransferViewModel.Event.Error -> {
				// showSnackbar suspends, so it runs in the composition's scope; if no snackbar
				// host is provided, nothing is shown.
				scope.launch {
					snackbarHostState?.showSnackbar(
						context.resources.getString(R.string.ticketing_transfer_error)
					)
				}
			}
		}
	}

	// Keyed only on the view model, so the load runs once per view model instance and is not
	// repeated if the ids change while that instance stays the same.
	LaunchedEffect(viewModel) {
		viewModel.initialLoad(ticketEventId, ticketEventSourceSystem, preSelectedTicketId)
	}

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		TicketingToolbarLayout(
			modifier = Modifier
				.fillMaxWidth()
				.heightIn(min = 56.dp),
			title = R.string.ticketing_share_title,
			onBackClicked = {
				when (state.screenState) {
					// From the first step, back leaves the screen through the activity's
					// dispatcher; if there is no dispatcher owner, the press does nothing.
					TransferTicketScreenState.SELECT -> {
						backDispatcher?.onBackPressed()
					}

					// Later steps go back to selection instead of leaving the screen, passing the
					// event ids again.
					TransferTicketScreenState.SHARE, TransferTicketScreenState.CONFIRMATION -> viewModel.handleStateUpdate(
						TransferTicketScreenState.SELECT,
						ticketEventId,
						ticketEventSourceSystem
					)

					else -> {
						/* no-op */
					}
				}

			}
		)
		TransferTicketsScreenContent(
			modifier = Modifier.fillMaxSize(),
			state = state,
			onTicketSelected = viewModel::onTicketSelectionChanged,
			onSelectAllTickets = viewModel::toggleAllTickets,
			onShareClicked = {
				viewModel.handleStateUpdate(
					TransferTicketScreenState.SHARE,
					ticketEventId,
					ticketEventSourceSystem
				)
			},
			onShareSelectedTickets = viewModel::shareSelectedTickets,
			onFinishClicked = {
				viewModel.handleStateUpdate(
					TransferTicketScreenState.CONFIRMATION,
					ticketEventId,
					ticketEventSourceSystem
				)
			},
			onTicketWalletClicked = viewModel::navigateToTicketWallet,
		)
	}

}

@Composable
private fun TransferTicketsScreenContent(
	modifier: Modifier = Modifier,
	state: TicketingTransferViewModel.ViewState,
	onTicketSelected: (TicketShareInfoItem) -> Unit,
	onSelectAllTickets: () -> Unit,
	onShareClicked: () -> Unit,
	onShareSelectedTickets: () -> Unit,
	onFinishClicked: () -> Unit,
	onTicketWalletClicked: () -> Unit,
) {
	when (state.screenState) {
		TransferTicketScreenState.SELECT -> {
			// In this step the share button only advances to SHARE through onShareClicked;
			// shareSelectedTickets is wired only in the SHARE step.
			SelectTicketsScreenContent(
				modifier = modifier,
				viewState = state,
				onTicketSelected = onTicketSelected,
				onSelectAllTickets = onSelectAllTickets,
				onShareSelectedTickets = onShareClicked,
			)
		}

		TransferTicketScreenState.SHARE -> {
			ShareTicketsScreen(
				modifier = modifier,
				viewState = state,
				onShareClicked = onShareSelectedTickets,
				onFinishClicked = onFinishClicked,
			)
		}

		TransferTicketScreenState.CONFIRMATION -> {
			// The confirmation step offers only the wallet action; back is handled by the toolbar
			// above.
			ConfirmationScreen(
				modifier = modifier,
				onTicketWalletClicked = onTicketWalletClicked,
			)
		}
	}
}
