/*
 * Holds one poll sheet's state in a single StateFlow, changed through loadPoll, selectOption,
 * showResults and vote. A successful loadPoll must come first, since selectOption and vote act
 * only on a loaded poll. vote sends the pick with an auth token, swaps in the poll the server
 * returns and sends an analytics event. Failed load and vote calls are caught and recorded as
 * state flags.
 */
package com.cysanix.bridge.ui.compose.sheets.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.analytics.core.domain.models.PollVoteAnalyticsEvent
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadPollBlockUseCase
import com.cysanix.bridge.ui.compose.blocks.BridgePollStatus
import com.cysanix.bridge.ui.compose.blocks.hasVoted
import com.cysanix.bridge.ui.compose.blocks.status
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One poll in its sheet: pick an option, vote, then see the results. */
class BridgePollViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val bridgeDataSource: BridgeDataSource,
    private val loadPollBlockUseCase: LoadPollBlockUseCase,
    private val sendAnalyticsEventsUseCase: SendAnalyticsEventsUseCase,
) : ViewModel() {

    data class ViewState(
        val poll: ContentBlock.PollBlock? = null,
        val selectedOptionId: String? = null,
        val showResults: Boolean = false,
        val isVoting: Boolean = false,
        val loadFailed: Boolean = false,
        val voteFailed: Boolean = false,
    ) {
        /** A vote can be sent once an option is picked in an open poll the user hasn't voted in. */
        val canVote: Boolean
            get() = poll != null && selectedOptionId != null && !isVoting && !poll.hasVoted && poll.status() == BridgePollStatus.OPEN
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Read by vote. It is set before any poll can be present, and canVote needs a loaded poll, so
     * vote never sends the initial empty value.
     */
    private var clientId: String = ""

    /** A poll the user voted in, or that is over, opens on its results. */
    fun loadPoll(clientId: String, pollId: String) {
        this.clientId = clientId
        viewModelScope.launch(dispatchers.main) {
            runCatching { loadPollBlockUseCase(clientId, pollId) }
                .onSuccess { poll ->
                    _viewState.update {
                        // Keeps isVoting and voteFailed. It overwrites the pick with the first
                        // option the server marks selected or vote-cached, or null if there is
                        // none, and opens on results when hasVoted is true or the status is
                        // RESULTS.
                        it.copy(
                            poll = poll,
                            loadFailed = false,
                            selectedOptionId = poll.options.firstOrNull { option -> option.selected || option.voteCached }?.id,
                            showResults = poll.hasVoted || poll.status() == BridgePollStatus.RESULTS,
                        )
                    }
                }
                .onFailure { _viewState.update { it.copy(loadFailed = true) } }
        }
    }

    fun selectOption(optionId: String) {
        // Picks are taken only for a loaded, open poll the user hasn't voted in; a null poll makes
        // the comparison with false fail. optionId must be one of the poll's ids, because vote
        // looks it up with first, which throws when nothing matches.
        if (!_viewState.value.let { it.poll?.hasVoted == false && it.poll.status() == BridgePollStatus.OPEN }) return
        _viewState.update { it.copy(selectedOptionId = optionId, voteFailed = false) }
    }

    fun showResults(show: Boolean) = _viewState.update { it.copy(showResults = show) }

    fun vote() {
        val state = _viewState.value
        // Because isVoting is set before the launch below, canVote's isVoting check turns away a
        // second tap while a vote is in flight.
        if (!state.canVote) return
        val poll = state.poll ?: return
        val option = poll.options.first { it.id == state.selectedOptionId }
        _viewState.update { it.copy(isVoting = true, voteFailed = false) }
        viewModelScope.launch(dispatchers.main) {
            runCatching {
                // A failed token request doesn't stop the vote; the vote is sent with a null
                // token.
                val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
                bridgeDataSource.voteOnPoll(clientId, poll, option, authToken)
            }.onSuccess { voted ->
                _viewState.update { it.copy(poll = voted, isVoting = false, showResults = true) }
                sendAnalyticsEventsUseCase(listOf(PollVoteAnalyticsEvent(poll.pollId, option.id)))
            }.onFailure {
                // The pick is kept so the user can retry with the same option.
                _viewState.update { it.copy(isVoting = false, voteFailed = true) }
            }
        }
    }
}
