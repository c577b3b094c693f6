/*
 * Loads a news feed and exposes it as one ViewState StateFlow, plus one-off events on a
 * SharedFlow. initialLoad fetches filters, the first page of articles and an optional PCB entry at
 * the same time, and maps them into the state. loadMore then asks for the next page and appends it
 * to the items already shown. Both paths emit loading, then success or error, into the same state.
 * currentPage and the two jobs are shared between them, so initialLoad resets the page and cancels
 * both jobs before it starts again.
 */
package com.cysanix.football.burnley.news

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.news.entities.NewsFeedItem
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.news.entities.NewsIndexItem
import com.cysanix.football.burnley.news.mapper.NewsFeedItemMapper
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isSuccessWithData
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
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
import kotlinx.coroutines.withContext

class NewsFeedViewModel @Inject constructor(
    private val loadNewsIndexItemsUseCase: LoadNewsIndexItemsUseCase,
    private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val loadPcbByCategoryUseCase: LoadPcbByCategoryUseCase,
    @Named("bridgeClientId") private val bridgeClientId: String,
) : ViewModel() {

    /**
     * Index of the last page that was appended; it is advanced only after a page has loaded, so a
     * cancelled or failed loadMore leaves it unchanged.
     */
    private var currentPage = 0

    private var initialLoadJob: Job? = null

    private var loadMoreJob: Job? = null

    @VisibleForTesting
    internal var trackingData: NewsFeedScreenTrackingEvent? = null

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private val _events: MutableSharedFlow<Event> = MutableSharedFlow()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    fun initialLoad(feedId: String, title: String?) {
        currentPage = 0
        // Cancelling both jobs stops a loadMore still running for the previous feed from appending
        // its items to the new feed's list.
        initialLoadJob?.cancel()
        loadMoreJob?.cancel()

        initialLoadJob = flow {
            emit(
                Resource.success(
                    withContext(coroutineDispatchers.default) {

                        // The three loads run concurrently; loadFilters and loadPcb absorb their
                        // own failures, so only a failure in loadFeedItems reaches catch and turns
                        // the whole result into an error.
                        val filters = async {
                            loadFilters(feedId)
                        }

                        val newsItems = async {
                            loadFeedItems(feedId).filterIsInstance<NewsFeedItem.Media>()
                        }

                        val pcb = async {
                            loadPcb()
                        }

                        DataPayload(
                            NewsFeedItemMapper.map(
                                newsItems.await(),
                                pcb.await()?.let(NewsFeedItem::PCB),
                            ),
                            filters.await(),
                        )
                    },
                ),
            )
        }
            .onStart {
                // Loading carries no data, so onEach clears the filters to an empty list while the
                // load runs.
                emit(Resource.loading(null))
            }
            .catch {
                // On error the items become an error resource and the filters fall back to empty.
                emit(Resource.error(null, it))
            }.onEach { feedResource ->
                _viewState.update { lastViewState ->
                    lastViewState.copy(
                        items = feedResource.transformData { it?.mediaItems },
                        filters = feedResource.data?.filters ?: emptyList(),
                        title = title,
                        feedId = feedId,
                        isLoadingMore = false,
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun loadMore(feedId: String) {
        loadMoreJob?.cancel()
        loadMoreJob = flow {
            // After initialLoad, currentPage is 0, so the first loadMore requests page 1, and
            // currentPage becomes 1 only once that page has arrived.
            val page = currentPage + 1
            val loadedItems = loadFeedItems(
                feedId,
                page,
                viewState.value.items?.data.orEmpty(),
            )
            currentPage = page
            emit(
                Resource.success(
                    loadedItems,
                ),
            )
        }.onStart {
            emit(Resource.loading(null))
        }.catch {
            emit(Resource.error(null, it))
        }.onEach { resource ->
            if (resource.isError) _events.emit(Event.LoadMoreError)

            // While loading or after an error, the current items are kept, so the list is never
            // cleared during paging and items is always set to success.
            val mediaItems = if (resource.isSuccessWithData) {
                resource.data
            } else {
                viewState.value.items?.data
            }

            _viewState.update { lastViewState ->
                lastViewState.copy(
                    items = Resource.success(mediaItems ?: emptyList()),
                    isLoadingMore = resource.isLoading,
                )
            }
        }.launchIn(viewModelScope)
    }

    // Appends the requested page to the current items, dropping duplicates by id.
    internal suspend fun loadFeedItems(
        feedId: String,
        page: Int = 0,
        currentMediaItems: List<NewsFeedItem> = emptyList(),
    ): List<NewsFeedItem> = withContext(coroutineDispatchers.default) {
        // With 50 current items and a page of 50 where 2 ids already exist, the result has 98
        // items; distinctBy keeps the first occurrence, so the existing entry wins.
        loadFeedArticlesUseCase(feedId, page, PAGE_SIZE).let {
            MediaItemMapper.mapMediaItems(it).map(NewsFeedItem::Media)
        }.let { currentMediaItems + it }.distinctBy(NewsFeedItem::id)
    }

    fun onMediaItemClicked(mediaItem: MediaItem) {
        mediaItemClickedUseCase.invoke(mediaItem)
    }

    /**
     * Any failure becomes null, so the feed still loads without a PCB entry.
     */
    private suspend fun loadPcb() = runCatching {
        loadPcbByCategoryUseCase(
            bridgeClientId,
            BridgeData.NEWS_FEED_PCB_CATEGORY,
        )
    }.getOrNull()

    fun changeFilter(newsFilterItem: NewsFilterItem) {
        // Switching filter restarts a full load for the filter's feed and title, which resets
        // paging to page 0.
        initialLoad(newsFilterItem.feedId, newsFilterItem.title)
    }

    fun startTracking(title: String) {
        // endTracking sends nothing unless this has run first; trackingData is not cleared after
        // sending, so each later endTracking call sends again.
        trackingData = NewsFeedScreenTrackingEvent(title, Duration.ZERO)
    }

    fun endTracking() {
        trackingData?.let { ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated()) }
    }

    /**
     * Keeps only the NewsFeed index entries and maps each to its filter item; a failure yields no
     * filters.
     */
    private suspend fun loadFilters(currentFeedId: String) = runCatching {
        loadNewsIndexItemsUseCase(currentFeedId)
            .filterIsInstance<NewsIndexItem.NewsFeed>()
            .map(NewsIndexItem.NewsFeed::newsFilterItem)
    }.getOrDefault(emptyList())

    companion object {
        // The same size is requested for every page, including page 0.
        const val PAGE_SIZE = 50
    }

    sealed class Event {
        data object LoadMoreError : Event()
    }

    data class DataPayload(
        val mediaItems: List<NewsFeedItem>,
        val filters: List<NewsFilterItem>,
    )

    /**
     * items stays null until the first load emits; after that, its Resource carries the loading or
     * error status of the initial load.
     */
    data class ViewState(
        val items: Resource<List<NewsFeedItem>>? = null,
        val filters: List<NewsFilterItem> = emptyList(),
        val title: String? = null,
        val feedId: String? = null,
        val isLoadingMore: Boolean = false,
    )
}
