/*
 * Loads one article by id into a state flow for the screen, as loading, success or error
 * resources, and keeps a screen tracking event whose title follows each emitted resource. Each
 * loadArticle call cancels the previous load's job before starting its own. startTracking must run
 * before loads for titles to be recorded, and endTracking sends whatever event is held.
 */
package com.cysanix.football.burnley.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.debounceLoadingResource
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import javax.inject.Named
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
import kotlinx.coroutines.plus

class BridgeArticleViewModel @Inject constructor(
    private val loadArticleUseCase: LoadBridgeArticleByIdUseCase,
    private val dispatchers: CoroutineDispatchers,
    @Named("bridgeClientId")
    private val bridgeClientId: String
) : ViewModel() {

    /**
     * article stays null until the first loadArticle call emits.
     */
    data class ViewState(
        val article: Resource<Article>? = null
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private var loadJob: Job? = null

    fun loadArticle(articleId: String, refreshing: Boolean = false) {
        // Read once per call, so it is null on the first load and otherwise the last data the
        // state held.
        val previousData = _viewState.value.article?.data
        // Loading and error states keep the previously shown article
        val articleFlow = flow { emit(Resource.success(loadArticleUseCase(articleId, bridgeClientId))) }
            .onStart { emit(Resource.loading(previousData)) }
            .catch { emit(Resource.error(previousData, it)) }
        // Without this, an older, slower request could still emit and overwrite the newer article.
        loadJob?.cancel()
        // Refreshes skip debounceLoadingResource; collection runs on the main dispatcher and ends
        // when viewModelScope is cancelled.
        loadJob = (if (!refreshing) articleFlow.debounceLoadingResource() else articleFlow)
            .onEach { resource ->
                trackingData = trackingData?.copy(title = resource.data?.title)
                _viewState.update { it.copy(article = resource) }
            }
            .launchIn(viewModelScope + dispatchers.main)
    }

    /**
     * While null, loadArticle emissions record no title.
     */
    internal var trackingData: BridgeArticleScreenTrackingEvent? = null

    fun startTracking(articleId: String) {
        trackingData =
            BridgeArticleScreenTrackingEvent(
                articleId = articleId,
                title = null,
                duration = Duration.ZERO
            )
    }

    fun endTracking() {
        // Nothing is sent if startTracking was never called.
        trackingData?.let { ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated()) }
    }
}
