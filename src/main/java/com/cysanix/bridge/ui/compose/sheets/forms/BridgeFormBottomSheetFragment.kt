package com.cysanix.bridge.ui.compose.sheets.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.colored
import com.cysanix.bridge.ui.compose.sheets.BridgeBottomSheetFragment
import com.cysanix.bridge.ui.compose.sheets.BridgeWebContent

/** A CMS form in a sheet. */
class BridgeFormBottomSheetFragment : BridgeBottomSheetFragment() {

    private val viewModel: BridgeFormViewModel by viewModels()

    @Composable
    override fun ColumnScope.SheetContent(themeScope: BridgeThemeScope) {
        LaunchedEffect(Unit) {
            if (viewModel.viewState.value.form == null) {
                viewModel.loadForm(requireArguments().getString(CLIENT_ID)!!, requireArguments().getString(FORM_ID)!!)
            }
        }
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        state.form?.title?.let { BasicText(it, style = themeScope.typography.title3.colored(themeScope)) }
        state.form?.text?.let { BasicText(it, style = themeScope.typography.body.colored(themeScope)) }
        state.code?.let { BridgeWebContent(it) }
    }

    companion object {
        private const val CLIENT_ID = "CLIENT_ID"
        private const val FORM_ID = "FORM_ID"

        fun newInstance(clientId: String, formId: String) =
            BridgeFormBottomSheetFragment().apply { arguments = bundleOf(CLIENT_ID to clientId, FORM_ID to formId) }
    }
}
