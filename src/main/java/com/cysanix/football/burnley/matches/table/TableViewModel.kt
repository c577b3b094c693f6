/*
 * Loads a competition's standings and the recent form of its teams, maps them into StandingsItem
 * rows, and publishes them as a Resource in a StateFlow. loadData cancels any earlier run before
 * starting a new flow, so only the latest request updates the state. Loading and error states keep
 * the previously shown rows as their data. startTracking stores a team ID, and endTracking later
 * sends that stored event.
 */
package com.cysanix.football.burnley.matches.table

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanix.football.core.domain.FootballDataSource
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.standings.mappers.StandingsItemMapper
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class TableViewModel @Inject constructor(
    private val footballDataSource: FootballDataSource,
) : ViewModel() {

    internal var trackingData: TableContentTrackingEvent? = null

    data class ViewState(
        val standingsItems: Resource<List<StandingsItem>>? = null,
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private var loadDataJob: Job? = null

    fun loadData(compId: Int, isRefreshing: Boolean = false) {
        // Read before the new flow starts, so that loading and error states still carry the last
        // rows, for example while a refresh is running.
        val data = _viewState.value.standingsItems?.data
        // Cancelling first stops an older, slower request from overwriting a newer result.
        loadDataJob?.cancel()
        loadDataJob = flow {
            val table = footballDataSource.loadTable(compId)
            // Only the first group's teams are used. first() throws on an empty group list, and
            // the catch below turns that into an error resource.
            val groupItem = table.groups.first().teams
            val teamForm = footballDataSource.loadTeamsForm(
                teamIds = groupItem.map { it.teamId },
                compIds = listOf(compId),
                max = 10
            )
            emit(
                Resource.success(
                    StandingsItemMapper.map(groupItem, teamForm)
                )
            )
        }
            .onStart { emit(Resource.loading(data)) }
            .catch { emit(Resource.error(data, it)) }
            .debounceLoadingResource(
                useDebounceDelay = !isRefreshing
            ).onEach { resource ->
                _viewState.update { viewState ->
                    viewState.copy(
                        standingsItems = resource
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun startTracking(teamId: String) {
        trackingData = TableContentTrackingEvent(teamId, Duration.ZERO)
    }

    fun endTracking() {
        // If startTracking was never called, nothing is sent. trackingData is not cleared
        // afterwards.
        trackingData?.let { data ->
            ICTracker
                .trackingEventBus
                .sendTrackingEvent(data.withDurationCalculated())
        }
    }
}
