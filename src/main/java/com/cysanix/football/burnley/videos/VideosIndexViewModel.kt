/*
 * Drives the videos index screen by loading index items off the main thread, deriving filters and
 * a featured media item from them, merging in live streams, and publishing the result as one
 * ViewState flow. Each loadIndex call emits loading and then success or error, always carrying the
 * last shown data. A new load cancels the previous collection held in loadJob. startTracking must
 * run before endTracking, or no screen event is sent.
 */
package com.cysanix.football.burnley.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.VideosFeedNavigationEvent
import com.cysanix.football.burnley.videos.entities.VideosFilterItem
import com.cysanix.football.burnley.videos.entities.VideosIndexItem
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class VideosIndexViewModel @Inject constructor(
    private val loadVideosIndexItemsUseCase: LoadVideosIndexItemsUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val onLiveItemClickedUseCase: OnLiveItemClickedUseCase,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
    private val navigator: Navigator,
    private val getLiveStreamsWithPlaybackStateUseCase: GetLiveStreamsWithPlaybackStateUseCase,
) : ViewModel() {
    /**
     * Stays null until startTracking runs; while it is null, endTracking sends nothing.
     */
    internal var trackingData: VideosIndexScreenTrackingEvent? = null
    /**
     * Lets a later loadIndex cancel the earlier collection, so two collections never write
     * _viewState at once.
     */
    private var loadJob: Job? = null

    data class ViewState(
        val videosIndexItems: Resource<List<VideosIndexItem>>? = null,
        val filters: List<VideosFilterItem> = emptyList(),
        val featuredMediaItem: MediaItem? = null,
        val liveItems: List<LiveItem> = emptyList()
    )

    /**
     * Data carried inside each Resource from the load flow; its index items are non-null so the
     * same shape fits loading, success and error.
     */
    data class DataPayload(
        val videosIndexItems: List<VideosIndexItem>,
        val filters: List<VideosFilterItem>,
        val featuredMediaItem: MediaItem?,
        val liveItems: List<LiveItem>
    )

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    init {
        /**
         * The first load uses the debounce delay, since isRefreshing defaults to false.
         */
        loadIndex()
    }

    fun loadIndex(isRefreshing: Boolean = false) {
        // Current state is kept as the data shown while loading or after an error
        val payload = DataPayload(
            videosIndexItems = viewState.value.videosIndexItems?.data ?: emptyList(),
            filters = viewState.value.filters,
            featuredMediaItem = viewState.value.featuredMediaItem,
            liveItems = viewState.value.liveItems
        )
        val dataFlow = flow {
            emit(
                Resource.success(
                    data = withContext(coroutineDispatchers.default) {
                        // The items are loaded once and reused for filters and the featured item;
                        // liveItems stays empty here and is filled by the combine below.
                        val items = loadVideosIndexItemsUseCase()
                        DataPayload(
                            videosIndexItems = items,
                            filters = loadFilters(items),
                            featuredMediaItem = loadFeaturedMediaItem(items),
                            liveItems = emptyList()
                        )
                    }
                )
            )
        }.onStart {
            emit(Resource.loading(payload))
        }.catch {
            // catch only covers the flow above it, so a use case failure becomes an error Resource
            // that still holds the previous data.
            emit(Resource.error(payload, it))
        }
        loadJob?.cancel()
        // combine emits once both the load flow and the live-streams flow have emitted, then again
        // whenever either emits; each emission swaps in the latest live items and keeps the load
        // status.
        loadJob = dataFlow.debounceLoadingResource(useDebounceDelay = !isRefreshing)
            .combine(getLiveStreamsWithPlaybackStateUseCase()) { videosFlowItems, streamsWithPlaybackState ->
                videosFlowItems.copy(
                    data = videosFlowItems.data?.copy(
                        liveItems = streamsWithPlaybackState
                    )
                )
            }
            .onEach { items ->
                _viewState.update { currentState ->
                    currentState.copy(
                        videosIndexItems = items.transformData { it?.videosIndexItems },
                        filters = items.data?.filters ?: emptyList(),
                        featuredMediaItem = items.data?.featuredMediaItem,
                        liveItems = items.data?.liveItems ?: emptyList()
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Picking a filter does not narrow this screen; it navigates to the feed given by the filter's
     * feedId and title.
     */
    fun changeFilter(videosFilterItem: VideosFilterItem) {
        val event = VideosFeedNavigationEvent(videosFilterItem.feedId, videosFilterItem.title)
        navigator.sendNavigationEvent(event)
    }

    fun onMediaItemClicked(mediaItem: MediaItem) {
        mediaItemClickedUseCase(mediaItem)
    }

    fun onLiveItemClick(liveItem: LiveItem) {
        onLiveItemClickedUseCase(liveItem)
    }

    fun startTracking() {
        trackingData = VideosIndexScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        trackingData?.let {
            // The stored event was created with a zero duration; withDurationCalculated produces
            // the version that is sent.
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    private fun loadFilters(videosIndexItems: List<VideosIndexItem>): List<VideosFilterItem> {
        // Produces one filter per VideosFeed in index order; other item kinds add none.
        return videosIndexItems.filterIsInstance<VideosIndexItem.VideosFeed>().map {
            it.videosFilterItem
        }
    }

    // Most recently published media item across all feeds; items without a publish time rank lowest
    private fun loadFeaturedMediaItem(videosIndexItems: List<VideosIndexItem>): MediaItem? {
        // Example: publish times of 10:00, null and 12:00 pick the 12:00 item. If no item has a
        // time, maxByOrNull keeps the first one, and with no feeds the result is null.
        return videosIndexItems
            .filterIsInstance<VideosIndexItem.VideosFeed>()
            .flatMap { it.mediaItems }
            .maxByOrNull { it.publishTime?.toEpochSecond(ZoneOffset.UTC) ?: Long.MIN_VALUE }
    }
}
