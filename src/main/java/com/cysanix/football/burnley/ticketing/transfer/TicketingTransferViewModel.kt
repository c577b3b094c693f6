/*
 * Drives a ticket transfer screen: it loads one ticket event, lists the event's transferable
 * tickets in seat order, tracks which of them the user selects, and asks for a transfer code for
 * that selection. Screen data lives in one StateFlow of ViewState that is only changed by copying,
 * while one-off outcomes such as a share code or an error go out through a SharedFlow. Sharing
 * needs the loaded event info, so initialLoad has to finish successfully before
 * shareSelectedTickets can produce a code. handleStateUpdate reloads the data whenever the screen
 * goes back to SELECT.
 */
package com.cysanix.football.burnley.ticketing.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.addOrRemove
import com.belralin.icutils.utils.alphaNumericNaturalSortOrder
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.ShareTicketsEvent
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.usecase.GenerateTicketTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventUseCase
import com.cysanix.ticketing.ui.entities.TicketEventInfoItem
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.mappers.TicketEventInfoItemMapper
import com.cysanix.ticketing.ui.mappers.TicketShareInfoItemMapper
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class TicketingTransferViewModel @Inject constructor(
    private val navigator: Navigator,
    private val dispatchers: CoroutineDispatchers,
    private val getTicketEventUseCase: GetTicketEventUseCase,
    private val generateTicketTransferCodeUseCase: GenerateTicketTransferCodeUseCase
) : ViewModel() {

    /**
     * Set by startTracking and read by endTracking; it stays null until startTracking runs, and
     * then endTracking sends nothing.
     */
    private var trackingData: TicketingTransferScreenTrackingEvent? = null

    data class ViewState(
        val screenState: TransferTicketScreenState = TransferTicketScreenState.SELECT,
        val ticketEventInfo: Resource<TicketEventInfoItem>? = null,
        val tickets: List<TicketShareInfoItem> = listOf(),
        val selectedTicketIds: List<String> = listOf(),
        val ticketsShared: Boolean = false
    ) {
        /**
         * Computed once for each ViewState copy and kept in the order of tickets, not the order of
         * selection; for tickets A, B, C with selectedTicketIds [C, A], this gives [A, C].
         */
        val selectedTickets: List<TicketShareInfoItem> =
            tickets.filter { selectedTicketIds.contains(it.id) }

        /**
         * Compares counts only, so it relies on selectedTicketIds holding only ids taken from
         * tickets; an empty ticket list is never "all selected".
         */
        val allTicketsSelected: Boolean
            get() = tickets.isNotEmpty() && selectedTicketIds.size == tickets.size
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    sealed class Event {
        sealed class Error : Event() {
            data object TooManyTicketsSelectedError : Error()
            data object GeneratingShareCodeError : Error()
        }
        data class ShareCode(val code: String, val event: TicketEventInfoItem, val numTickets: Int) : Event()
    }

    /**
     * Built with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until the current collectors take it.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    private companion object {
        @Deprecated("To be introduced in ticketing.")
        const val MAX_TICKETS_SHARE_AMOUNT = 20
    }

    /**
     * Each call starts its own collection in viewModelScope, so emissions from overlapping calls
     * can interleave in viewState.
     */
    fun initialLoad(ticketEventId: String, sourceSystem: String, preselectedTicketId: String? = null) {

        // Any exception thrown by the use case or the mappers propagates out of load and is turned
        // into an error resource by the catch below.
        val load = suspend {
            withContext(dispatchers.default) {
                val event = getTicketEventUseCase(ticketEventId, sourceSystem)
                Pair(
                    TicketEventInfoItemMapper.map(event = event),
                    // Ordered by seat location, then id; only transferable tickets are offered
                    event.tickets.sortedWith(
                        compareBy<Ticket, String>(
                            alphaNumericNaturalSortOrder
                        ) { it.areaName ?: "" }
                            .thenBy(alphaNumericNaturalSortOrder) { it.block ?: "" }
                            .thenBy(alphaNumericNaturalSortOrder) { it.seatRow ?: "" }
                            .thenBy(alphaNumericNaturalSortOrder) { it.seatNumber ?: "" }
                            .thenBy(alphaNumericNaturalSortOrder) { it.id })
                        .filter { it.transferable }
                        .map { TicketShareInfoItemMapper.map(it) }
                )
            }
        }

        // Emits loading first, then either success with the pair of event info and tickets, or
        // error with the exception.
        flow { emit(Resource.success(load())) }
            .onStart { emit(Resource.loading(null)) }
            .catch { emit(Resource.error(null, it)) }
            .debounceLoadingResource()
            .onEach {
                // Every emission, including loading and error, resets the selection to just the
                // preselected id when it is among the tickets offered (or none) and clears
                // ticketsShared; while loading or on error, data is null, so tickets becomes empty.
                val preSelectedList = listOfNotNull(preselectedTicketId).filter { id -> it.data?.second.orEmpty().any { ticket -> ticket.id == id } }
                _viewState.update { viewState ->
                    viewState.copy(
                        ticketEventInfo = it.transformData { data -> data?.first },
                        tickets = it.data?.second ?: listOf(),
                        selectedTicketIds = preSelectedList,
                        ticketsShared = false
                    )
                }
            }
            .launchIn(viewModelScope + dispatchers.default)
    }

    fun onTicketSelectionChanged(ticket: TicketShareInfoItem) {
        viewModelScope.launch(dispatchers.default) {
            // update retries its lambda against the latest value, so taps handled on separate
            // coroutines don't overwrite each other's changes.
            _viewState.update { viewState ->
                val newList = viewState.selectedTicketIds.addOrRemove(ticket.id)
                viewState.copy(
                    selectedTicketIds = newList,
                )
            }
        }
    }

    fun toggleAllTickets() {
        viewModelScope.launch(dispatchers.default) {
            _viewState.update { viewState ->
                viewState.copy(
                    selectedTicketIds = if (viewState.allTicketsSelected) emptyList() else viewState.tickets.map { it.id }
                )
            }
        }
    }

    fun shareSelectedTickets() {
        viewModelScope.launch(dispatchers.default) {
            // A missing event info (requireNotNull) and any failure from the use case or the
            // tracker both end up as GeneratingShareCodeError; the returns inside this lambda
            // leave the whole launch, because runCatching is inline.
            runCatching {
                val ticketEventInfo = requireNotNull(_viewState.value.ticketEventInfo?.data)
                val selectedTickets = _viewState.value.selectedTickets.map { it.id }
                // An empty selection ends here without emitting any event.
                if (selectedTickets.isEmpty()) return@launch
                // At most 20 tickets can be shared: 20 goes through, while 21 emits
                // TooManyTicketsSelectedError and requests no code.
                if (selectedTickets.size > MAX_TICKETS_SHARE_AMOUNT) {
                    _events.emit(Event.Error.TooManyTicketsSelectedError)
                    return@launch
                }

                val doorCode = generateTicketTransferCodeUseCase(selectedTickets)

                // The label lists the shared ids joined by commas, for example "a1,b2".
                ICTracker.trackingEventBus.sendTrackingEvent(
                    TrackingEvent.Structured(
                        category = "ticket",
                        action = "create_forward_code",
                        label = selectedTickets.joinToString(",")
                    )
                )

                // The code is emitted before ticketsShared turns true, and both happen only after
                // the code was generated and the tracking event sent.
                _events.emit(Event.ShareCode(doorCode, ticketEventInfo, selectedTickets.size))
                _viewState.update { viewState -> viewState.copy(ticketsShared = true) }
            }.onFailure {
                _events.emit(Event.Error.GeneratingShareCodeError)
            }
        }
    }

    fun navigateToShareTicket(shareCopy: String) {
        navigator.sendNavigationEvent(
            ShareTicketsEvent(
                shareCopy = shareCopy,
            )
        )
    }

    /**
     * Reloading passes no preselected id, so the reset in initialLoad leaves the selection empty
     * and clears ticketsShared.
     */
    fun handleStateUpdate(newScreenState: TransferTicketScreenState, ticketEventId: String, sourceSystem: String) {
        viewModelScope.launch(dispatchers.default) {
            if (newScreenState == TransferTicketScreenState.SELECT) {
                initialLoad(ticketEventId, sourceSystem)
            }
            // The load's own updates copy the state without touching screenState, so the new
            // screen state set here stays even while they arrive.
            _viewState.update { viewState ->
                viewState.copy(
                    screenState = newScreenState
                )
            }
        }
    }

    fun navigateToTicketWallet() {
        navigator.sendNavigationEvent(TicketsListScreenEvent())
    }

    fun startTracking() {
        // Each call replaces any earlier tracking data with a new event that starts at
        // Duration.ZERO.
        trackingData = TicketingTransferScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        trackingData?.withDurationCalculated()?.let { event ->
            ICTracker.trackingEventBus.sendTrackingEvent(event)
        }
    }

}
