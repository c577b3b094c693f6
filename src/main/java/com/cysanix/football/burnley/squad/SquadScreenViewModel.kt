/*
 * Drives the squad screen: it loads up to 50 feed articles as squad members, plus two content
 * blocks fetched at the same time, into one observable ViewState. init starts the load and records
 * its progress as a Resource. The load output is rebuilt into display rows by a fixed pipeline:
 * split by design, order, filter, then insert content blocks. changeFilter reruns that pipeline
 * over the cached squad items and content blocks without refetching. startTracking must run before
 * endTracking for any tracking event to be sent.
 */
package com.cysanix.football.burnley.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.replace
import com.belralin.icutils.utils.safeAdd
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayerProfileNavigationEvent
import com.cysanix.football.burnley.squad.entities.SquadFilterItem
import com.cysanix.football.burnley.squad.entities.SquadScreenItem
import com.cysanix.football.burnley.squad.entities.toSquadFilterItem
import com.cysanix.football.burnley.squad.mappers.SquadScreenItemMapper
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@HiltViewModel
class SquadScreenViewModel @Inject constructor(
    private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase,
    private val loadPcbsByCategoriesUseCase: LoadPcbsByCategoriesUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
    @Named("bridgeClientId") private val bridgeClientId: String,
): ViewModel() {
    /**
     * Set only by startTracking with a zero duration; endTracking reads it but never clears it, so
     * each later endTracking call sends again.
     */
    internal var trackingData: SquadScreenTrackingEvent? = null

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Holds the running load so a new init can cancel it, leaving the latest call as the only one
     * that writes to the state.
     */
    private var loadDataJob: Job? = null

    fun init(
        feedId: String,
        pcbCategory1: String,
        pcbCategory2: String,
        isRefreshing: Boolean,
    ) {
        // Snapshot of what is on screen now; the loading and error emissions carry it so the UI
        // keeps its old rows instead of blanking.
        val squadItems = viewState.value.squadItems?.data.orEmpty()
        val currentPayload = DataPayload(
            squadItems = squadItems,
            filteredItems = viewState.value.filteredItems,
            filters = viewState.value.filters,
            pcb1 = viewState.value.pcb1,
            pcb2 = viewState.value.pcb2,
        )

        loadDataJob?.cancel()
        loadDataJob = flow {
            val data = withContext(dispatchers.default) {
                // The content block request runs concurrently with the article load below; both
                // categories are requested in one call and looked up by key afterwards.
                val pcbs = async {
                    loadPcbsByCategoriesUseCase(
                        bridgeClientId,
                        listOf(
                            pcbCategory1,
                            pcbCategory2
                        )
                    )
                }
                // getSquadItems turns its own failures into an empty list, so an exception
                // reaching catch comes from the content block side or the list building.
                val squadItems = getSquadItems(feedId)
                val filters = getFiltersFromSquadItems(squadItems)
                val pcb1 = pcbs.await()[pcbCategory1]
                val pcb2 = pcbs.await()[pcbCategory2]
                DataPayload(
                    squadItems = squadItems,
                    filteredItems = buildSquadScreenItemList(
                        squadItems = squadItems,
                        filter = viewState.value.selectedFilter,
                        pcb1 = pcb1,
                        pcb2 = pcb2
                    ),
                    filters = filters,
                    pcb1 = pcb1,
                    pcb2 = pcb2,
                )
            }
            emit(Resource.success(data))
        }
            .onStart { emit(Resource.loading(currentPayload)) }
            .catch { emit(Resource.error(currentPayload, it)) }
            .debounceLoadingResource(!isRefreshing)
            .onEach {
                val filters = it.data?.filters.orEmpty()
                val items = it.data?.filteredItems.orEmpty()
                // Keeps the resource status of the emission but swaps its payload for the raw
                // squad items, which changeFilter later re-filters.
                val articles = it.transformData { data -> data?.squadItems }

                // selectedFilter is left untouched here; only changeFilter writes it.
                _viewState.update { v ->
                    v.copy(
                        squadItems = articles,
                        filteredItems = items,
                        filters = filters,
                        pcb1 = it.data?.pcb1,
                        pcb2 = it.data?.pcb2,
                    )
                }
            }
            .launchIn(this@SquadScreenViewModel.viewModelScope)
    }

    private suspend fun getSquadItems(feedId: String) =
        runCatching {
            loadFeedArticlesUseCase(
                feedId = feedId,
                limit = 50
            ).mapNotNull { SquadScreenItemMapper.mapArticle(it) }
        }.getOrDefault(listOf())

    /**
     * Leaves the currently selected filter out of the list, so the chips show only the other
     * choices. For example, with All selected and positions Defender, Goalkeeper, Defender, the
     * result is Goalkeeper and Defender, deduplicated and ordered by their order value.
     */
    internal fun getFiltersFromSquadItems(
        squadItems: List<SquadScreenItem.SquadItem>
    ): List<SquadFilterItem> {
        val listItems = mutableListOf<SquadFilterItem>()
        if (viewState.value.selectedFilter != SquadFilterItem.All) {
            listItems += SquadFilterItem.All
        }
        listItems += squadItems.mapNotNull {
            val filter = it.position.toSquadFilterItem()
            filter.takeIf { it != viewState.value.selectedFilter }
        }

        return listItems
            .distinct()
            .sortedBy { it.order }
    }

    /**
     * New-design items always come before legacy ones, because each group is ordered on its own
     * and the two are concatenated before filtering.
     */
    private fun buildSquadScreenItemList(
        squadItems: List<SquadScreenItem.SquadItem>,
        filter: SquadFilterItem,
        pcb1: ContentBlock?,
        pcb2: ContentBlock?
    ) = insertPcbs(
        items = filterScreenItems(
            items = orderScreenItems(squadItems.filterIsInstance<SquadScreenItem.SquadItem.NewDesign>()) +
                    orderScreenItems(squadItems.filterIsInstance<SquadScreenItem.SquadItem.Legacy>()),
            filter = filter
        ),
        pcb1 = pcb1,
        pcb2 = pcb2,
    )

    internal fun filterScreenItems(
        items: List<SquadScreenItem.SquadItem>,
        filter: SquadFilterItem
    ) = items
        .filter { item ->
            when (filter) {
                // The when has no else branch, so a new SquadFilterItem case must be added here
                // before this compiles.
                SquadFilterItem.All -> true
                SquadFilterItem.Goalkeeper -> item.position == SquadScreenItem.SquadItem.Position.Player.Goalkeeper
                SquadFilterItem.Defender -> item.position == SquadScreenItem.SquadItem.Position.Player.Defender
                SquadFilterItem.Midfielder -> item.position == SquadScreenItem.SquadItem.Position.Player.Midfielder
                SquadFilterItem.Forward -> item.position == SquadScreenItem.SquadItem.Position.Player.Forward
                SquadFilterItem.Manager -> item.position == SquadScreenItem.SquadItem.Position.Manager
                SquadFilterItem.AssistantManager -> item.position == SquadScreenItem.SquadItem.Position.AssistantManager
                SquadFilterItem.CoachingStaff -> item.position == SquadScreenItem.SquadItem.Position.CoachingStaff
            }
        }
        .distinct()

    /**
     * Builds five blocks in this order: players not on loan, on-loan items of any position,
     * managers, assistant managers, coaching staff. The first two blocks sort by numeric shirt
     * number, and sortedBy places null keys first, so blank or non-numeric numbers lead. The last
     * three blocks sort by last name.
     */
    internal fun orderScreenItems(
        screenItems: List<SquadScreenItem.SquadItem>
    ) = screenItems.filter {
        it.position is SquadScreenItem.SquadItem.Position.Player &&
                !it.isOnLoan
    }.sortedBy { it.shirtNumber?.toIntOrNull() } + screenItems.filter {
        it.isOnLoan
    }.sortedBy { it.shirtNumber?.toIntOrNull() } + screenItems.filter {
        it.position == SquadScreenItem.SquadItem.Position.Manager
    }.sortedBy { it.lastName } + screenItems.filter {
        it.position == SquadScreenItem.SquadItem.Position.AssistantManager
    }.sortedBy { it.lastName } + screenItems.filter {
        it.position == SquadScreenItem.SquadItem.Position.CoachingStaff
    }.sortedBy { it.lastName }

    // The size check for the second block counts the first block once inserted
    internal fun insertPcbs(
        items: List<SquadScreenItem>,
        pcb1: ContentBlock?,
        pcb2: ContentBlock?
    ): List<SquadScreenItem> = items.toMutableList().apply {
        pcb1?.let {
            // The first block needs at least six rows and lands at index 6. With 12 rows it makes
            // 13, which passes the next check and puts the second block at index 13, the end of
            // the list.
            if (size > 5) {
                safeAdd(6, SquadScreenItem.PCB(it))
            }
        }

        pcb2?.let {
            if (size > 12) {
                safeAdd(13, SquadScreenItem.PCB(it))
            }
        }
    }

    fun changeFilter(filter: SquadFilterItem) {
        val filteredItems = buildSquadScreenItemList(
            squadItems = viewState.value.squadItems?.data.orEmpty(),
            filter = filter,
            pcb1 = viewState.value.pcb1,
            pcb2 = viewState.value.pcb2,
        )
        // The previous selection goes to replace with a predicate matching the new filter, since
        // getFiltersFromSquadItems keeps the selected filter out of the list. The result is
        // re-sorted by order.
        val filters = viewState.value.filters
            .toMutableList()
            .replace(viewState.value.selectedFilter) { it == filter }
            .sortedBy { it.order }

        _viewState.update {
            it.copy(
                filteredItems = filteredItems,
                filters = filters,
                selectedFilter = filter,
            )
        }
    }

    /**
     * Only forwards the item's article id and name with the given team id and design flag; the
     * navigator decides what opens.
     */
    fun onSquadItemClicked(squadItem: SquadScreenItem.SquadItem, optaTeamId: String, newDesign: Boolean) {
        navigator.sendNavigationEvent(
            PlayerProfileNavigationEvent(
                squadItem.bridgeArticleId,
                squadItem.name,
                optaTeamId,
                newDesign,
            )
        )
    }

    fun startTracking(teamId: String) {
        trackingData = SquadScreenTrackingEvent(
            teamId,
            Duration.ZERO
        )
    }

    fun endTracking() {
        trackingData?.let {
            // The event sent is the one returned by withDurationCalculated, so the stored zero
            // duration is not what gets tracked.
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    /**
     * Internal carrier so that loading, error and success emissions all share one shape and onEach
     * can unpack them the same way.
     */
    private data class DataPayload(
        val squadItems: List<SquadScreenItem.SquadItem>,
        val filteredItems: List<SquadScreenItem>,
        val filters: List<SquadFilterItem>,
        val pcb1: ContentBlock?,
        val pcb2: ContentBlock?,
    )

    /**
     * squadItems keeps the load status, while filteredItems is the rendered list: ordered,
     * filtered and mixed with content blocks, so it holds more than squad items.
     */
    data class ViewState(
        val squadItems: Resource<List<SquadScreenItem.SquadItem>>? = null,
        val filteredItems: List<SquadScreenItem> = listOf(),
        val filters: List<SquadFilterItem> = listOf(),
        val selectedFilter: SquadFilterItem = SquadFilterItem.All,
        val pcb1: ContentBlock? = null,
        val pcb2: ContentBlock? = null
    )
    
    data class BridgeCCBContent(val articleId: String, val ccb: ContentBlock.CustomContentBlock)
}
