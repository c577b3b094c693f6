/*
 * Backs the ticket list screen by exposing a single ViewState flow. Login state drives everything:
 * while the auth flow reports logged in, ticket events are collected, mapped to UI items, sorted
 * and published as a Resource, and logging out stops that collection. refreshTickets marks the
 * current list as loading and asks for a refresh. A 30-second timer then restores the previous
 * list unless the ticket collector emits first, because every emission cancels that timer. The
 * remaining methods only forward navigation events or screen-duration tracking.
 */
package com.cysanix.football.burnley.ticketing.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.RedeemTicketScreenEvent
import com.cysanix.football.burnley.navigation.TicketsDetailScreenEvent
import com.cysanix.football.burnley.navigation.TransferTicketScreenEvent
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.ResourceStatus
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.toResource
import com.cysanix.ticketing.core.domain.usecase.GetAllTicketEventsUseCase
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase
import com.cysanix.ticketing.core.domain.usecase.RefreshAllTicketsUseCase
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketStatus
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.ticketing.ui.mappers.TicketEventItemMapper
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TicketingListViewModel @Inject constructor(
    private val navigator: Navigator,
    private val fanscoreAuthProvider: FanscoreAuthProvider,
    private val dispatchers: CoroutineDispatchers,
    private val getAllTicketEventsUseCase: GetAllTicketEventsUseCase,
    private val refreshAllTicketsUseCase: RefreshAllTicketsUseCase,
    private val loadClientConfigUseCase: LoadClientConfigUseCase
) : ViewModel() {

    /**
     * Stays null until startTracking runs, so endTracking sends nothing before then.
     */
    private var trackingData: TicketingListScreenTrackingEvent? = null

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Cancelled by each resource the ticket collector receives, so the restore below fires only if
     * nothing arrives for 30 seconds.
     */
    private var refreshingTimeoutJob: Job? = null

    private var ticketsJob: Job? = null

    /**
     * Login observation is what starts ticket collection. Client config sync runs independently
     * and its outcome never reaches the state.
     */
    init {
        getLoggedInState()
        syncClientConfig()
    }

    private fun observeTickets() {
        // Cancelling first keeps repeated logged-in emissions from leaving two collectors writing
        // to the same state.
        ticketsJob?.cancel()
        ticketsJob = viewModelScope.launch(dispatchers.default) {
            // Sort example: event A has only EXPIRED tickets and an earlier date, event B has one
            // ticket in any other status and a later date. B comes first because true sorts above
            // false descending. Among equals, earlier dateTime wins, then lower eventId.
            getAllTicketEventsUseCase(freshFetch = true)
                .map { tickets ->
                    tickets
                        .map { TicketEventItemMapper.map(it) }
                        .sortedWith(
                            // Events with active tickets first, then by date, then by event id.
                            compareByDescending<TicketEventItem> { ticketEvent ->
                                ticketEvent.tickets.any { ticket ->
                                    ticket.status != TicketStatus.EXPIRED &&
                                        ticket.status != TicketStatus.CANCELLED
                                }
                            }.thenBy { ticketItem ->
                                ticketItem.dateTime
                            }.thenBy { ticketItem ->
                                ticketItem.eventId
                            }
                        )
                }
                .toResource()
                .debounceLoadingResource()
                .collect { resource ->
                    refreshingTimeoutJob?.cancel()
                    // Each emission replaces the whole resource, so a refresh's LOADING status is
                    // overwritten here too.
                    _viewState.update {
                        it.copy(ticketEvents = resource)
                    }
                }
        }
    }

    fun refreshTickets() {
        viewModelScope.launch(dispatchers.default) {
            try {
                // Snapshot taken before flipping to LOADING so the timeout can put it back. If
                // nothing has loaded yet, ticketEvents is null and stays null through the copy.
                val preRefreshTickets = _viewState.value.ticketEvents
                _viewState.update {
                    it.copy(
                        ticketEvents = it.ticketEvents?.copy(
                            status = ResourceStatus.LOADING
                        )
                    )
                }

                // If this throws, the timeout is never scheduled and the catch block decides the
                // status instead.
                refreshAllTicketsUseCase()

                // Launched as a child of the refresh coroutine, so it is cancelled along with
                // viewModelScope.
                refreshingTimeoutJob = launch(dispatchers.default) {
                    delay(30.seconds)
                    // Restores only when no newer resource has replaced the LOADING one in the
                    // meantime.
                    if (_viewState.value.ticketEvents.isLoading) {
                        _viewState.update {
                            it.copy(ticketEvents = preRefreshTickets)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Keep pre-loaded results visible; otherwise surface the error
                _viewState.update {
                    // A non-empty list is shown as SUCCESS and the error is dropped. An empty or
                    // null list gets ERROR with the throwable. A null resource stays null.
                    if (it.ticketEvents?.data?.isNotEmpty() == true) {
                        it.copy(
                            ticketEvents = it.ticketEvents.copy(status = ResourceStatus.SUCCESS)
                        )
                    } else {
                        it.copy(
                            ticketEvents = it.ticketEvents?.copy(
                                status = ResourceStatus.ERROR,
                                error = e
                            )
                        )
                    }
                }
            }
        }
    }

    private fun syncClientConfig() {
        viewModelScope.launch {
            // Any failure is swallowed and the result is discarded.
            runCatching {
                loadClientConfigUseCase(freshFetch = true)
            }
        }
    }

    /**
     * Each login emission first records isLoggedIn, then starts or stops ticket collection.
     */
    private fun getLoggedInState() = fanscoreAuthProvider.isLoggedInFlow()
        .onEach { isLoggedIn ->
            _viewState.update { it.copy(isLoggedIn = isLoggedIn) }
            if (isLoggedIn) {
                observeTickets()
            } else {
                // Only stops collection; the last ticketEvents value remains in state.
                ticketsJob?.cancel()
            }
        }.launchIn(viewModelScope)

    fun onLoginClicked() {
        navigator.sendNavigationEvent(LoginEvent)
    }

    fun onRedeemTicketsClicked() {
        navigator.sendNavigationEvent(RedeemTicketScreenEvent)
    }

    fun navigateToTransferTickets(eventId: String, sourceSystem: String, selectedTicketId: String) {
        navigator.sendNavigationEvent(
            TransferTicketScreenEvent(
                eventId = eventId,
                sourceSystem = sourceSystem,
                preSelectedTicketId = selectedTicketId
            )
        )
    }

    fun navigateToTicket(ticketEvent: TicketEventItem, ticket: TicketTransferInfoItem) {
        // The detail screen receives every ticket id of the event, plus the tapped one as the
        // landing id.
        val allTicketIds = ticketEvent.tickets.map { it.id }
        val selectedTicketId = ticket.id
        navigator.sendNavigationEvent(
            TicketsDetailScreenEvent(
                eventId = ticketEvent.eventId,
                sourceSystem = ticketEvent.sourceSystem,
                ticketIds = allTicketIds,
                landingTicketId = selectedTicketId
            )
        )
    }

    fun startTracking() {
        // endTracking does not clear this, so calling it twice sends twice from the same object.
        trackingData = TicketingListScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated()
            )
        }
    }

    /**
     * ticketEvents is null until the first collected resource arrives, and isLoggedIn is false
     * until the auth flow emits.
     */
    data class ViewState(
        val ticketEvents: Resource<List<TicketEventItem>>? = null,
        val isLoggedIn: Boolean = false
    )
}
