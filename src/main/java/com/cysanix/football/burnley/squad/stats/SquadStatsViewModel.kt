/*
 * Holds the squad stats screen state as a read-only StateFlow whose default ViewState offers the
 * Team tab before the Players tab.
 */
package com.cysanix.football.burnley.squad.stats

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SquadStatsViewModel @Inject constructor() : ViewModel() {

    /**
     * Nothing in this class assigns a new value, so collectors only ever see the default tabs.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    data class ViewState(
        val tabs: List<SquadStatsTab> = listOf(
            SquadStatsTab.Team,
            SquadStatsTab.Players
        )
    )
}
