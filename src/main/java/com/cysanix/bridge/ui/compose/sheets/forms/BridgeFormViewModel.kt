package com.cysanix.bridge.ui.compose.sheets.forms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.analytics.core.domain.models.FormOpenedAnalyticsEvent
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadFormBlockUseCase
import com.cysanix.bridge.ui.compose.sheets.embeddedCmsCode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A CMS form in its sheet: the form block's title and text, and the form itself embedded the way
 * the live blog is, where the user fills it in and submits it.
 */
class BridgeFormViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val loadFormBlockUseCase: LoadFormBlockUseCase,
    private val sendAnalyticsEventsUseCase: SendAnalyticsEventsUseCase,
) : ViewModel() {

    data class ViewState(
        val form: ContentBlock.FormBlock? = null,
        val code: String? = null,
        val loadFailed: Boolean = false,
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    fun loadForm(clientId: String, formId: String) {
        viewModelScope.launch(dispatchers.main) {
            runCatching { loadFormBlockUseCase(clientId, formId) }
                .onSuccess { form ->
                    val code = embeddedCmsCode("belralin-form", formId, clientId, FORMS_URL)
                    _viewState.update { it.copy(form = form, code = code, loadFailed = false) }
                    sendAnalyticsEventsUseCase(listOf(FormOpenedAnalyticsEvent(formId)))
                }
                .onFailure { _viewState.update { it.copy(loadFailed = true) } }
        }
    }

    companion object {
        private const val FORMS_URL = "https://forms.example/"
    }
}
