/*
 * Holds the stats screen's player list and selected player in one immutable ViewState, exposed as
 * a StateFlow for the UI to collect. loadData replaces the list and resets the selection to its
 * first player, or to null when the list is empty. setSelectedPlayer then changes only the
 * selection and keeps the list.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.lifecycle.ViewModel

import com.cysanix.football.burnley.matchcentre.entities.PlayerItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PlayerStatsViewModel @Inject constructor(): ViewModel() {

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val viewState = _viewState.asStateFlow()

    fun loadData(players: List<PlayerItem>) {
        _viewState.update {
            it.copy(
                players = players,
                selectedPlayer = players.firstOrNull()
            )
        }
    }

    /**
     * The given player is not checked against the loaded list, so any PlayerItem becomes the
     * selection.
     */
    fun setSelectedPlayer(playerItem: PlayerItem) {
        _viewState.update {
            it.copy(
                selectedPlayer = playerItem
            )
        }
    }

    data class ViewState(
        val players: List<PlayerItem> = emptyList(),
        val selectedPlayer: PlayerItem? = null
    )

}
