/*
 * Loads the tickets for one event and publishes them, sorted and with a preselected index, through
 * one view-state flow. initialLoad reads the client config, then maps and sorts the tickets from
 * the use case and wraps them as loading, success or error resources, which are debounced and
 * written into the shared state. updateCurrentTicket records the ticket on screen, and
 * navigateToTransferTickets builds its transfer event from the first loaded ticket. endTracking
 * sends a screen event only after startTracking has run.
 */
package com.cysanix.football.burnley.ticketing.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.indexOfFirstOrNull
import com.belralin.icutils.utils.isOneOf
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.TransferTicketScreenEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.transformData
import com.cysanix.ticketing.core.domain.usecase.GetTicketsForEventUseCase
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase
import com.cysanix.ticketing.ui.entities.TicketItem
import com.cysanix.ticketing.ui.entities.TicketTransferStatus
import com.cysanix.ticketing.ui.mappers.TicketItemMapper
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.Duration

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class TicketingDetailViewModel @Inject constructor(
    private val navigator: Navigator,
    private val dispatchers: CoroutineDispatchers,
    private val getTicketsForEventUseCase: GetTicketsForEventUseCase,
    private val loadClientConfigUseCase: LoadClientConfigUseCase
) : ViewModel() {

    data class ViewState(
        val tickets: Resource<List<TicketItem>>? = null,
        val preselectTicketIndex: Int? = null,
        val currentTicketIndex: Int? = null
    ) {
        /**
         * Set in the constructor, so every copy() recomputes it; with null tickets or a resource
         * without data it is false.
         */
        val canTransferTickets: Boolean = (tickets?.data ?: emptyList()).any {
            it.transferStatus.isOneOf(
                TicketTransferStatus.NotTransferred,
                TicketTransferStatus.TransferCodeGenerated
            )
        }
    }

    /**
     * Keeps the sorted list and its index together so one state update writes both.
     */
    data class DataPayload(
        val tickets: List<TicketItem>,
        val preselectTicketIndex: Int
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Stays null until startTracking runs.
     */
    private var trackingData: TicketingDetailScreenTrackingEvent? = null

    fun initialLoad(
        eventId: String,
        sourceSystem: String,
        ticketIds: List<String>,
        preselectTicketId: String?
    ) {

        viewModelScope.launch(dispatchers.default) {
            // If this config is null, requireNotNull below throws inside map, and the catch
            // further down turns that into an error resource.
            val clientConfig = loadClientConfigUseCase(true)

            // Null fields sort as an empty string, so they come before any set value, and the id
            // breaks ties; the comparison is by text, so row "10" sorts before row "9".
            getTicketsForEventUseCase(eventId, sourceSystem, ticketIds)
                .map { it.map { item -> TicketItemMapper.map(item, null, requireNotNull(clientConfig)) }.sortedWith(
                    compareBy<TicketItem> { it.stand ?: "" }
                        .thenBy { it.block ?: "" }
                        .thenBy { it.row ?: "" }
                        .thenBy { it.seat ?: "" }
                        .thenBy { it.id }
                ) }
                .map { items ->
                    val preselectedIndex =
                        items.indexOfFirstOrNull { it.id == preselectTicketId } ?: 0
                    // An unmatched or null preselectTicketId falls back to index 0, and so does an
                    // empty list.
                    DataPayload(items, preselectedIndex)
                }
                .map { Resource.success(it) }
                .onStart { emit(Resource.loading(null)) }
                .catch { emit(Resource.error(null, it)) }
                .debounceLoadingResource()
                .onEach { resource ->
                    _viewState.update { state ->
                        state.copy(
                            tickets = resource.transformData { it?.tickets },
                            preselectTicketIndex = resource.data?.preselectTicketIndex
                        )
                    }

                    // The error is also logged, in addition to being stored in the state.
                    if (resource.isError) {
                        Timber.e(resource.error)
                    }
                }
                .launchIn(viewModelScope + dispatchers.default)
        }
    }

    /**
     * The index is stored even when item is null, and the tracking event is sent only for a
     * non-null item.
     */
    fun updateCurrentTicket(item: TicketItem?, index: Int) {
        item?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                TrackingEvent.Structured(
                    "ticket",
                    "view_ticket",
                    item.ticketId,
                    item.status.name
                )
            )
        }
        _viewState.update { it.copy(currentTicketIndex = index) }
    }

    fun navigateToTransferTickets() {
        // Both ids come from the first ticket in sorted order; if nothing is loaded or either id
        // is null, no event is sent.
        viewState.value.tickets?.data?.firstOrNull()?.eventId?.let { eventId ->
            viewState.value.tickets?.data?.firstOrNull()?.sourceSystem?.let { sourceSystem ->
                val event = TransferTicketScreenEvent(
                    eventId = eventId,
                    sourceSystem = sourceSystem,
                    preSelectedTicketId = null
                )
                navigator.sendNavigationEvent(event)
            }
        }
    }

    fun startTracking() {
        // Replaces any earlier tracking object, starting from a zero duration.
        trackingData = TicketingDetailScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        // trackingData is not cleared here, so a second call sends it again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }
}
