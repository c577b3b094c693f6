/*
 * Shows a poll in a bottom sheet. newInstance stores the client and poll ids, the first
 * composition loads the poll with them unless the fragment-scoped view model already holds one,
 * and every tap goes to that view model. Option rows take picks while results are hidden and show
 * percentages once results are shown. The bottom buttons move from vote or see results to share
 * and finish.
 */
package com.cysanix.bridge.ui.compose.sheets.polls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.R
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockButton
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.blocks.BridgePollStatus
import com.cysanix.bridge.ui.compose.blocks.colored
import com.cysanix.bridge.ui.compose.blocks.status
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.bridge.ui.compose.sheets.BridgeBottomSheetFragment

/** A poll in a sheet: its options to vote on, then each option's share of the votes. */
class BridgePollBottomSheetFragment : BridgeBottomSheetFragment() {

    private val viewModel: BridgePollViewModel by viewModels()

    @Composable
    override fun ColumnScope.SheetContent(themeScope: BridgeThemeScope) {
        // The null check stops a re-entered composition, such as one after a configuration change
        // with the view model kept, from reloading and replacing the user's pick with the
        // server's.
        LaunchedEffect(Unit) {
            if (viewModel.viewState.value.poll == null) {
                viewModel.loadPoll(requireArguments().getString(CLIENT_ID)!!, requireArguments().getString(POLL_ID)!!)
            }
        }
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        // Draws nothing while the poll is null, which is the case before loading finishes and
        // after a failed load.
        val poll = state.poll ?: return
        val text = themeScope.typography.body.colored(themeScope)
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            poll.title?.let { BasicText(it, style = themeScope.typography.title3.colored(themeScope)) }
            poll.options.forEach { option ->
                val selected = option.id == state.selectedOptionId
                // A picked row is tinted with the accent at 20% alpha. Rows stop taking taps once
                // results show, and selectOption refuses picks for voted or non-open polls in any
                // case.
                Row(
                    Modifier.fillMaxWidth()
                        .background(if (selected) themeScope.colors.accent.copy(alpha = 0.2f) else themeScope.colors.surface)
                        .clickable(enabled = !state.showResults) { viewModel.selectOption(option.id) }
                        .padding(12.dp),
                ) {
                    BasicText(option.label.orEmpty(), Modifier.weight(1f), style = text)
                    if (state.showResults) BasicText("${percentOf(option, poll)}%", style = text)
                }
            }
            // The error stays until a new pick or a new vote attempt clears voteFailed.
            if (state.voteFailed) BasicText(stringResource(R.string.bridge_ui_compose_poll_vote_error), style = text)
            // This is the picked option. After loading, it is the one the server marks selected or
            // vote-cached, so a returning voter sees their own post-vote message and share text.
            val votedOption = poll.options.firstOrNull { it.id == state.selectedOptionId }
            votedOption?.postVoteMessage?.takeIf { state.showResults }?.let { message ->
                message.text?.let { BasicText(it, style = text) }
                message.content?.let { BridgeBlockLayout(themeScope, it, Modifier.fillMaxWidth()) }
            }
            when {
                // Hidden results on an open poll give the vote button, enabled by canVote. Hidden
                // results with any other status give a see-results button. Shown results give
                // share and finish.
                !state.showResults && poll.status() == BridgePollStatus.OPEN ->
                    BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_poll_fragment_button_vote), state.canVote, viewModel::vote)
                !state.showResults ->
                    BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_poll_fragment_button_see_results)) { viewModel.showResults(true) }
                else -> {
                    // The share text names the user's option when that option is marked selected
                    // or vote-cached; otherwise it names only the poll. Null titles and labels
                    // become empty strings.
                    val share = votedOption?.takeIf { it.selected || it.voteCached }?.let {
                        stringResource(R.string.bridge_ui_compose_poll_fragment_share_message_voted, it.label.orEmpty(), poll.title.orEmpty())
                    } ?: stringResource(R.string.bridge_ui_compose_poll_fragment_share_message_results, poll.title.orEmpty())
                    if (poll.shareable) {
                        BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_poll_fragment_button_share_poll)) {
                            ICBridgeUICompose.handleEvent(BridgeEvent.SharePollEvent(share))
                        }
                    }
                    BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_poll_fragment_button_finish)) { dismiss() }
                }
            }
        }
    }

    /**
     * Gives a whole-number share by integer division, so the shown values can sum to less than
     * 100. With three options of 1 vote each, 100 / 3 = 33 for each, 99 in all. Zero total votes
     * gives 0 instead of dividing by zero.
     */
    private fun percentOf(option: ContentBlock.PollBlock.PollOption, poll: ContentBlock.PollBlock) =
        if (poll.votes > 0) option.votes * 100 / poll.votes else 0

    companion object {
        private const val CLIENT_ID = "CLIENT_ID"
        private const val POLL_ID = "POLL_ID"

        fun newInstance(clientId: String, pollId: String) =
            BridgePollBottomSheetFragment().apply { arguments = bundleOf(CLIENT_ID to clientId, POLL_ID to pollId) }
    }
}
