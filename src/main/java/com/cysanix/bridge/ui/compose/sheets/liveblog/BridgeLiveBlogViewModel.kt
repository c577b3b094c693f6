package com.cysanix.bridge.ui.compose.sheets.liveblog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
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
     * code stays null until getEmbeddedLiveBlogCode finishes building the page.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    data class ViewState(
        val code: String? = null,
    )

    fun getEmbeddedLiveBlogCode(clientId: String, liveBlogId: String) {
        viewModelScope.launch(dispatchers.default) {
            // A failed token request leaves accessToken null, so the access-token attribute is
            // left out instead of the sheet failing. Only the raw token goes in the attribute; a
            // value without the "Bearer " prefix passes through unchanged.
            val accessToken = runCatching { ICBridge.handleAuthTokenRequest().removePrefix("Bearer ") }.getOrNull()

            val code = buildString {
                append("<html><body>")
                append("<belralin-live-blog")
                append(" id=\"$liveBlogId\"")
                append(" client-id=\"$clientId\"")
                if (ICBridge.isStage) {
                    append(" stage")
                }
                if (accessToken != null) {
                    append(" access-token=\"$accessToken\"")
                }
                append("></belralin-live-blog>\n")
                // The script tag follows the element it renders. LIVE_BLOG_URL must end with a
                // slash because "index.js" is appended directly.
                append("""<script type="text/javascript" src="${LIVE_BLOG_URL}index.js"></script>""")
                append("</body>")
                append("</html>")
            }

            _viewState.update { state -> state.copy(code = code) }
        }

    }

    companion object {
        private const val LIVE_BLOG_URL = "https://live-blog.example/"
    }

}
