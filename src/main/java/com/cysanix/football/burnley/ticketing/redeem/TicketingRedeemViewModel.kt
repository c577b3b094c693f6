/*
 * Drives a screen where the user enters a transfer code, picks tickets from that transfer and
 * redeems them. Screen data lives in one MutableStateFlow of ViewState, which the methods replace
 * through copy, while one-off outcomes (leaving the screen, a redeem failure) go out through a
 * SharedFlow. A successful code lookup stores the code and moves from INPUT to SELECT_TICKETS.
 * redeemTickets needs that stored code and moves to CONFIRMATION on success, and a back press
 * returns to INPUT. startTracking must run before endTracking, or no duration event is sent.
 */
package com.cysanix.football.burnley.ticketing.redeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.addOrRemove
import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.isComplete
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isSuccess
import com.cysanix.network2.core.resource.transformData
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventFromTransferCodeUseCase
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase
import com.cysanix.ticketing.core.domain.usecase.RedeemTicketTransferCodeUseCase
import com.cysanix.ticketing.ui.entities.TicketEventInfoItem
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.mappers.TicketEventInfoItemMapper
import com.cysanix.ticketing.ui.mappers.TicketShareInfoItemMapper
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TicketingRedeemViewModel @Inject constructor(
    private val navigator: Navigator,
    private val dispatchers: CoroutineDispatchers,
    private val getTicketEventFromTransferCodeUseCase: GetTicketEventFromTransferCodeUseCase,
    private val redeemTicketTransferCodeUseCase: RedeemTicketTransferCodeUseCase,
    private val loadClientConfigUseCase: LoadClientConfigUseCase,
) : ViewModel() {

    /**
     * Stays null until startTracking runs. endTracking does not clear it, so calling endTracking
     * again sends another event built from the same object.
     */
    private var trackingData: TicketingRedeemScreenTrackingEvent? = null

    public data class ViewState(
        val transferCodeLength: Int = DEFAULT_CODE_LENGTH,
        val ticketEventInfo: Resource<TicketEventInfoItem>? = null,
        val tickets: List<TicketShareInfoItem> = emptyList(),
        val currentRedeemCode: String? = null,
        val selectedTicketIds: List<String> = emptyList(),
        val screenState: RedeemTicketsScreenState = RedeemTicketsScreenState.INPUT,
    ) {
        /**
         * Compares counts only, so it is correct only while selectedTicketIds holds ids taken from
         * tickets. With no tickets it is false, so toggleAllTickets then leaves the selection
         * empty.
         */
        val allTicketsSelected: Boolean
            get() = tickets.isNotEmpty() && selectedTicketIds.size == tickets.size
    }

    sealed interface Event {
        data object OnBackPressed : Event

        sealed interface Error : Event {
            data object GenericRedeemCodeError : Error
        }
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    init {
        loadClientConfigInfo()
    }

    private fun loadClientConfigInfo() {
        viewModelScope.launch(dispatchers.default) {
            // If the config is null, or it has no ticketTransferCodeLength, the length stays at
            // DEFAULT_CODE_LENGTH.
            val clientConfig = loadClientConfigUseCase() ?: return@launch
            _viewState.update {
                it.copy(transferCodeLength = clientConfig.ticketTransferCodeLength ?: DEFAULT_CODE_LENGTH)
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope without cancelling earlier ones, so two
     * quick lookups both write state, in the order their results arrive. The flow emits loading
     * first, then either success carrying the event item and the sorted tickets, or error.
     */
    fun loadTicketEventFromRedeemCode(redeemCode: String) {
        flow {
            emit(
                Resource.success(
                    withContext(dispatchers.default) {
                        val (ticketEvent, tickets) = getTicketEventFromTransferCodeUseCase(redeemCode)

                        val ticketEventInfoItem = TicketEventInfoItemMapper.map(ticketEvent)
                        // Sorts by area, block, row, seat number and then id, with a null part
                        // treated as "" so it sorts first. The comparison is on strings, so seat
                        // "10" comes before seat "9".
                        val ticketInfoItems = tickets
                            .sortedWith(
                                compareBy(
                                    { it.ticket.areaName ?: "" },
                                    { it.ticket.block ?: "" },
                                    { it.ticket.seatRow ?: "" },
                                    { it.ticket.seatNumber ?: "" },
                                    { it.ticket.id },
                                ),
                            )
                            .map(TicketShareInfoItemMapper::map)
                        ticketEventInfoItem to ticketInfoItems
                    },
                ),
            )
        }
            .onStart { emit(Resource.loading(null)) }
            .catch { throwable -> emit(Resource.error(null, throwable)) }
            .debounceLoadingResource()
            .onEach { resource ->
                _viewState.update {
                    // Loading and error carry no data, so both clear the tickets and return to
                    // INPUT. Every emission resets the selection, and the code is kept only on
                    // success.
                    it.copy(
                        ticketEventInfo = resource.transformData { data -> data?.first },
                        tickets = resource.data?.second.orEmpty(),
                        selectedTicketIds = emptyList(),
                        currentRedeemCode = redeemCode.takeIf { resource.isSuccess },
                        screenState = if (resource.isSuccess) {
                            RedeemTicketsScreenState.SELECT_TICKETS
                        } else {
                            RedeemTicketsScreenState.INPUT
                        },
                    )
                }

                // eventCount is 1 for success, 0 for error and null for any other complete state.
                // The entered code is sent as the event property.
                if (resource.isComplete) {
                    val eventCount = when {
                        resource.isError -> 0
                        resource.isSuccess -> 1
                        else -> null
                    }

                    ICTracker.trackingEventBus.sendTrackingEvent(
                        TrackingEvent.Structured(
                            category = "ticket",
                            action = "input_forward_code",
                            label = "",
                            property = redeemCode,
                            value = eventCount?.toDouble(),
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun toggleTicketSelected(ticket: TicketShareInfoItem) {
        viewModelScope.launch(dispatchers.default) {
            // update retries until its compare-and-set succeeds, so toggles running together on
            // the default dispatcher do not overwrite each other.
            _viewState.update {
                it.copy(selectedTicketIds = it.selectedTicketIds.addOrRemove(ticket.id))
            }
        }
    }

    fun toggleAllTickets() {
        viewModelScope.launch(dispatchers.default) {
            _viewState.update {
                // Clears the selection when every ticket is selected. Otherwise it replaces any
                // partial selection with every id, in list order; for example, 1 of 3 selected
                // becomes all 3.
                it.copy(
                    selectedTicketIds = when {
                        it.allTicketsSelected -> emptyList()
                        else -> it.tickets.map(TicketShareInfoItem::id)
                    },
                )
            }
        }
    }

    fun navigateToWallet() {
        navigator.sendNavigationEvent(TicketsListScreenEvent())
    }

    fun handleBackPress() {
        viewModelScope.launch {
            // From SELECT_TICKETS or CONFIRMATION it returns to INPUT but keeps the tickets and
            // the stored code. In any other state it emits OnBackPressed. This SharedFlow has no
            // replay, so the event is lost if nothing is collecting at that moment.
            when {
                viewState.value.screenState.isOneOf(
                    RedeemTicketsScreenState.SELECT_TICKETS,
                    RedeemTicketsScreenState.CONFIRMATION,
                ) -> {
                    _viewState.update {
                        it.copy(screenState = RedeemTicketsScreenState.INPUT)
                    }
                }

                else -> _events.emit(Event.OnBackPressed)
            }
        }
    }

    fun redeemTickets() {
        viewModelScope.launch(dispatchers.default) {
            // Does nothing until a lookup has succeeded, since only a success sets
            // currentRedeemCode.
            val redeemCode = _viewState.value.currentRedeemCode ?: return@launch
            val selectedTicketIds = _viewState.value.selectedTicketIds
            // Tickets with a null ticketTransferId stay in the id list but are left out of this
            // one. For example, if A and B are selected and B has no transfer id, the ids are [A,
            // B] and the transfer ids hold only A's.
            val transferTicketIds = _viewState.value.tickets
                .filter { selectedTicketIds.contains(it.id) }
                .mapNotNull { it.ticketTransferId }

            try {
                redeemTicketTransferCodeUseCase(redeemCode, selectedTicketIds, transferTicketIds)
                _viewState.update { it.copy(screenState = RedeemTicketsScreenState.CONFIRMATION) }
            } catch (_: Throwable) {
                _events.emit(Event.Error.GenericRedeemCodeError)
            }
        }
    }

    fun startTracking() {
        // Starts a fresh event with zero duration, replacing any earlier one.
        trackingData = TicketingRedeemScreenTrackingEvent(duration = Duration.ZERO)
    }

    fun endTracking() {
        // Sends nothing if startTracking was never called.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated(),
            )
        }
    }

    private companion object {
        /**
         * Used until the client config supplies a code length.
         */
        const val DEFAULT_CODE_LENGTH = 6
    }
}
