/*
 * Builds the fixed tab list for a team's matches screen and exposes it, with the tab to open
 * first, through a state flow; before init runs, viewState holds an empty list and index 0.
 */
package com.cysanix.football.burnley.matches

import androidx.lifecycle.ViewModel
import com.cysanix.football.burnley.matches.entities.MatchesTeamSectionTabItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MatchesTeamViewModel @Inject constructor() : ViewModel() {

    data class ViewState(
        val tabItems: List<MatchesTeamSectionTabItem> = emptyList(),
        val initialTabIndex: Int = 0
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    fun init(preSelectedSection: MatchesTeamSectionTabItem) {
        val teamTabs = listOf(
            MatchesTeamSectionTabItem.Fixtures,
            MatchesTeamSectionTabItem.Results,
            MatchesTeamSectionTabItem.Table
        )

        _viewState.update { viewState ->
            viewState.copy(
                tabItems = teamTabs,
                initialTabIndex = teamTabs.indexOf(preSelectedSection)
            )
        }
    }
}
