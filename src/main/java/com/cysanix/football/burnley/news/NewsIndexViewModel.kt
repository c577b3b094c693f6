/*
 * Holds the news index screen's state. loadIndex runs the items use case on the default
 * dispatcher, derives filter entries and a featured media item from the result, and publishes
 * loading, success or error resources into one StateFlow. The previous payload is carried into the
 * loading and error states, so the screen keeps its content while reloading. Filter choices go to
 * the navigator and media clicks to their use case. Tracking needs startTracking before
 * endTracking sends an event.
 */
package com.cysanix.football.burnley.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsFeedNavigationEvent
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.news.entities.NewsIndexItem
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.network2.core.resource.transformData
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewsIndexViewModel @Inject constructor(
    private val loadNewsIndexItemsUseCase: LoadNewsIndexItemsUseCase,
    private val navigator: Navigator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val mediaItemClickedUseCase: MediaItemClickedUseCase,
) : ViewModel() {

    /**
     * Null until startTracking runs, so endTracking sends nothing before then.
     */
    internal var trackingData: NewsIndexScreenTrackingEvent? = null

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Kept so that the next loadIndex can cancel a collection that is still running.
     */
    private var loadDataJob: Job? = null

    init {
        // Starts the first load on creation, with loading debounced because isRefreshing defaults
        // to false.
        loadIndex()
    }

    /**
     * Each call cancels the collection of an earlier one before starting its own, so overlapping
     * calls can't both write to the state.
     */
    fun loadIndex(isRefreshing: Boolean = false) {
        // Snapshot of the current data, reused as the payload of the loading and error resources.
        // A null items resource becomes an empty list here.
        val initialPayload = DataPayload(
            viewState.value.newsIndexItems?.data.orEmpty(),
            viewState.value.filters,
            viewState.value.featuredMediaItem
        )

        loadDataJob?.cancel()
        // onStart puts a loading resource first, and catch turns any failure from the use case or
        // the derivations into an error resource. Both of them carry initialPayload. Debouncing of
        // loading is switched off for refreshes.
        loadDataJob = flow<Resource<DataPayload>> {
            // The use case and both derivations run on the default dispatcher, not on the
            // collector's.
            emit(Resource.success(withContext(coroutineDispatchers.default) {
                val newsIndexItems = loadNewsIndexItemsUseCase()
                DataPayload(
                    newsIndexItems,
                    loadFilters(newsIndexItems),
                    loadFeaturedMediaItem(newsIndexItems)
                )
            }))
        }
            .onStart { emit(Resource.loading(initialPayload)) }
            .catch { emit(Resource.error(initialPayload, it)) }
            .debounceLoadingResource(!isRefreshing)
            .onEach { resource ->
                _viewState.update { currentState ->
                    currentState.copy(
                        newsIndexItems = resource.transformData { it?.newsIndexItems },
                        filters = resource.data?.filters.orEmpty(),
                        featuredMediaItem = resource.data?.featuredMediaItem
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun changeFilter(newsFilterItem: NewsFilterItem) {
        navigator.sendNavigationEvent(
            NewsFeedNavigationEvent(
                newsFilterItem.feedId,
                newsFilterItem.title
            )
        )
    }

    fun onMediaItemClicked(mediaItem: MediaItem) = mediaItemClickedUseCase(mediaItem)

    fun startTracking() {
        trackingData = NewsIndexScreenTrackingEvent(
            Duration.ZERO
        )
    }

    /**
     * Sends the stored event with its duration computed by withDurationCalculated.
     */
    fun endTracking() {
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    /**
     * Each NewsFeed item contributes its own filter and other item types are dropped, so a list
     * without feeds gives no filters.
     */
    private fun loadFilters(newsIndexItems: List<NewsIndexItem>): List<NewsFilterItem> =
        newsIndexItems.filterIsInstance<NewsIndexItem.NewsFeed>().map { it.newsFilterItem }

    /**
     * Picks the newest media item across all feeds by publish time read as UTC epoch seconds. An
     * item without a publish time ranks at Long.MIN_VALUE, so it wins only when no item has one.
     * No media items at all gives null.
     */
    private fun loadFeaturedMediaItem(newsIndexItems: List<NewsIndexItem>): MediaItem? =
        newsIndexItems.filterIsInstance<NewsIndexItem.NewsFeed>().map { it.mediaItems }
            .flatten().maxByOrNull { it.publishTime?.toEpochSecond(ZoneOffset.UTC) ?: Long.MIN_VALUE }

    /**
     * Bundles one load's results so that the flow emits them as a single resource.
     */
    internal data class DataPayload(
        val newsIndexItems: List<NewsIndexItem>,
        val filters: List<NewsFilterItem>,
        val featuredMediaItem: MediaItem?
    )

    /**
     * Filters and the featured item are replaced on every emission and fall back to empty and null
     * when the resource carries no data.
     */
    data class ViewState(
        val newsIndexItems: Resource<List<NewsIndexItem>>? = null,
        val filters: List<NewsFilterItem> = listOf(),
        val featuredMediaItem: MediaItem? = null
    )
}
