/*
 * Shows a live blog inside a bottom sheet. newInstance stores the client and live blog ids as
 * arguments, the sheet content asks the fragment-scoped view model for the embed code with those
 * ids, and BridgeWebContent renders the code once the view model's state holds it.
 */
package com.cysanix.bridge.ui.compose.sheets.liveblog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.sheets.BridgeBottomSheetFragment
import com.cysanix.bridge.ui.compose.sheets.BridgeWebContent

/** A live blog in a sheet, embedded from the page its view model builds. */
class BridgeLiveBlogBottomSheetFragment : BridgeBottomSheetFragment() {

    private val viewModel: BridgeLiveBlogViewModel by viewModels()

    @Composable
    override fun ColumnScope.SheetContent(themeScope: BridgeThemeScope) {
        LaunchedEffect(Unit) {
            // This runs once each time the content enters composition. Both ids come from
            // newInstance, so `!!` fails only for a fragment that was created some other way.
            viewModel.getEmbeddedLiveBlogCode(requireArguments().getString(CLIENT_ID)!!, requireArguments().getString(LIVE_BLOG_ID)!!)
        }
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        state.code?.let { BridgeWebContent(it) }
    }

    companion object {
        private const val CLIENT_ID = "CLIENT_ID"
        private const val LIVE_BLOG_ID = "LIVE_BLOG_ID"

        fun newInstance(clientId: String, liveBlogId: String) =
            BridgeLiveBlogBottomSheetFragment().apply { arguments = bundleOf(CLIENT_ID to clientId, LIVE_BLOG_ID to liveBlogId) }
    }
}
