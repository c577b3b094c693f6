/*
 * Backs a paged video feed screen, publishing its state as a StateFlow of ViewState and one-off
 * failures as a SharedFlow of Event. initialLoad fetches the filters, the first feed page and a
 * content block at the same time and publishes the merged result as a loading, success or error
 * Resource. loadMore then appends later pages to the items already shown. The two loads share
 * currentPage and their Job fields, and initialLoad resets the page and cancels both jobs.
 * startTracking must run before endTracking for an event to be sent.
 */
package com.cysanix.football.burnley.videos

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase
import com.cysanix.football.burnley.bridge.mappers.MediaItemMapper
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.videos.entities.VideosFeedItem
import com.cysanix.football.burnley.videos.entities.VideosFilterItem
import com.cysanix.football.burnley.videos.entities.VideosIndexItem
import com.cysanix.football.burnley.videos.mapper.VideosFeedItemMapper
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.network2.core.resource.isSuccessWithData
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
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

class VideosFeedViewModel @Inject constructor(
    private val loadVideosIndexItemsUseCase: LoadVideosIndexItemsUseCase,
    private val loadFeedArticlesUseCase: LoadFeedArticlesUseCase,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val loadPcbByCategoryUseCase: LoadPcbByCategoryUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    @Named("bridgeClientId") private val bridgeClientId: String
) : ViewModel() {

    /**
     * Last page that loaded successfully: 0 after initialLoad, and raised by loadMore only after
     * its page arrives.
     */
    private var currentPage = 0

    /**
     * Kept so the next load can cancel this collector before it writes an older result over newer
     * state.
     */
    private var initialLoadJob: Job? = null

    private var loadMoreJob: Job? = null

    /**
     * Set by startTracking; while it is null, endTracking sends nothing.
     */
    @VisibleForTesting
    internal var trackingData: VideosFeedScreenTrackingEvent? = null

    /**
     * items stays null until the first load emits, so the screen can tell "never loaded" apart
     * from an empty success.
     */
    data class ViewState(
        val items: Resource<List<VideosFeedItem>>? = null,
        val filters: List<VideosFilterItem> = listOf(),
        val title: String? = null,
        val feedId: String? = null,
        val isLoadingMore: Boolean = false
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    sealed class Event {
        data object LoadMoreError : Event()
    }

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    data class DataPayload(
        val items: List<VideosFeedItem>,
        val filters: List<VideosFilterItem>
    )

    fun initialLoad(feedId: String, title: String?, isRefreshing: Boolean = false) {
        // Page numbering restarts, so the first loadMore after this requests page 1. Each call
        // cancels the collectors of any earlier loads before launching a new one.
        currentPage = 0

        initialLoadJob?.cancel()
        loadMoreJob?.cancel()
        initialLoadJob = flow {
            emit(
                Resource.success(withContext(coroutineDispatchers.default) {
                    // The three requests run concurrently on the default dispatcher. loadFilters
                    // and loadPcb catch their own failures, so only a failing feed request makes
                    // the whole block fail and reach catch as an error.
                    val filters = async { loadFilters(currentFeedId = feedId) }
                    val feedItems =
                        async { loadFeedItems(feedId).filterIsInstance<VideosFeedItem.Media>() }
                    val pcb = async { loadPcb() }

                    // The content block is wrapped only when it loaded; otherwise the mapper
                    // receives null.
                    DataPayload(
                        VideosFeedItemMapper.map(feedItems.await(), pcb.await()?.let { VideosFeedItem.PCB(it) }),
                        filters.await()
                    )
                })
            )
        }.onStart { emit(Resource.loading(null)) }
        .catch { emit(Resource.error(null, it)) }
            .debounceLoadingResource(!isRefreshing)
            .onEach { resource ->
                _viewState.update {
                    // Loading and error resources carry null data, so filters are cleared to an
                    // empty list until a success arrives.
                    val filters = resource.data?.filters ?: listOf()

                    it.copy(
                        items = resource.transformData { data -> data?.items },
                        filters = filters,
                        title = title,
                        feedId = feedId,
                        isLoadingMore = false
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun loadMore(feedId: String) {
        // Snapshot of the shown items, reused as the data of the loading and error resources.
        val current = viewState.value.items?.data ?: listOf()

        // A cancelled request never reaches the page increment, so the same page is requested
        // again next time.
        loadMoreJob?.cancel()
        loadMoreJob = flow {
            // The page counter advances only once its page has loaded, so a failed page is
            // requested again by the next loadMore.
            val page = currentPage + 1
            // Passing the shown items makes the result the full merged list. For example, 50 shown
            // items plus a page of 50 that shares 2 ids gives 98 items.
            val loadedItems = loadFeedItems(feedId, page, viewState.value.items?.data.orEmpty())
            currentPage = page
            emit(Resource.success(loadedItems))
        }.onStart { emit(Resource.loading(current)) }
            .catch { emit(Resource.error(current, it)) }
            .onEach { resource ->
                if (resource.isError) {
                    // Sent before the state update, so the screen can report the failure while the
                    // list stays as it was.
                    _events.emit(Event.LoadMoreError)
                }

                // On loading or error the list already in state is kept, and items is always
                // stored as success, so a failed page never turns the whole feed into an error.
                // isLoadingMore is true only while the loading resource is current.
                val newItems = if (resource.isSuccessWithData) resource.data else viewState.value.items?.data
                _viewState.update { it.copy(items = Resource.success(newItems.orEmpty()), isLoadingMore = resource.isLoading) }
            }.launchIn(viewModelScope)
    }

    /**
     * Loads a page of the feed and merges it with the items already loaded, dropping duplicates by id.
     *
     * @param feedId Id of the feed
     * @param page Page number to load. Defaults to `0`.
     * @param currentMediaItems Any items that had previously been loaded that should be included in the resulting items
     */
    internal suspend fun loadFeedItems(
        feedId: String,
        page: Int = 0,
        currentMediaItems: List<VideosFeedItem> = listOf()
    ): List<VideosFeedItem> {
        return withContext(coroutineDispatchers.default) {
            // distinctBy keeps the first item for each id, so already loaded items win over
            // repeats in the new page and their order is kept.
            val items =
                MediaItemMapper.mapMediaItems(loadFeedArticlesUseCase(feedId, page, PAGE_SIZE)).map {
                    VideosFeedItem.Media(it)
                }

            (currentMediaItems + items).distinctBy { it.id }
        }
    }

    /**
     * Loads the content block for the videos feed.
     * @return [ContentBlock] if successful, `null` otherwise.
     */
    private suspend fun loadPcb(): ContentBlock? = try {
        // Any failure yields null, so the feed still loads without the content block.
        loadPcbByCategoryUseCase(bridgeClientId, BridgeData.VIDEO_FEED_PCB_CATEGORY)
    } catch (e: Throwable) {
        null
    }

    fun onMediaItemClicked(mediaItem: MediaItem) {
        mediaItemClickedUseCase(mediaItem)
    }

    fun changeFilter(
        videosFilterItem: VideosFilterItem
    ) {
        // A filter change starts a full load of that filter's feed with isRefreshing left false,
        // which restarts paging from page 0.
        initialLoad(videosFilterItem.feedId, videosFilterItem.title)
    }

    companion object {
        /**
         * Number of items requested for every page, both on initial load and on loadMore.
         */
        const val PAGE_SIZE = 50
    }

    fun startTracking(title: String) {
        // Calling this again replaces earlier tracking data and starts it from a zero duration.
        trackingData = VideosFeedScreenTrackingEvent(
            title,
            Duration.ZERO
        )
    }

    fun endTracking() {
        // trackingData is not cleared here, so each later call sends the event again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    /**
     * Loads the available filters from the Video Index, filtering for only the [VideosIndexItem.VideosFeed] items.
     */
    private suspend fun loadFilters(currentFeedId: String): List<VideosFilterItem> {
        return try {
            // Index entries that are not feeds are dropped. A failure gives an empty filter list,
            // so the feed still loads without filters.
            loadVideosIndexItemsUseCase(currentFeedId).filterIsInstance<VideosIndexItem.VideosFeed>()
                .map { it.videosFilterItem }
        } catch (e: Throwable) {
            listOf()
        }
    }
}
