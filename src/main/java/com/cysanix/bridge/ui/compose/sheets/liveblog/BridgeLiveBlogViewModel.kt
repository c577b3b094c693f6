/*
 * Builds the embed code for one live blog and publishes it through viewState.
 * getEmbeddedLiveBlogCode computes the code on the default dispatcher inside viewModelScope, so
 * the work is cancelled with the ViewModel, and then stores the result in the state.
 */
package com.cysanix.bridge.ui.compose.sheets.liveblog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.ui.compose.sheets.embeddedCmsCode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BridgeLiveBlogViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Holds a null code until the first request finishes.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    data class ViewState(
        val code: String? = null,
    )

    fun getEmbeddedLiveBlogCode(clientId: String, liveBlogId: String) {
        viewModelScope.launch(dispatchers.default) {
            val code = embeddedCmsCode("belralin-live-blog", liveBlogId, clientId, LIVE_BLOG_URL)

            // Each call launches its own job, so overlapping calls leave whichever result arrives
            // last.
            _viewState.update { state -> state.copy(code = code) }
        }

    }

    companion object {
        private const val LIVE_BLOG_URL = "https://live-blog.example/"
    }

}
