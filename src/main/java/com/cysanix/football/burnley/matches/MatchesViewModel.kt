/*
 * Loads the team list from remote config off the main thread, turns each known team type into a
 * tab, and publishes the tabs along with the team tab and section to open first. The state flow
 * holds its defaults until init's coroutine finishes, so observers see an empty tab list first.
 */
package com.cysanix.football.burnley.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase
import com.cysanix.football.burnley.matches.entities.MatchesTabItem
import com.cysanix.football.burnley.matches.entities.MatchesTeamSectionTabItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MatchesViewModel @Inject constructor(
        private val getRemoteConfigTeamsUseCase: GetRemoteConfigTeamsUseCase,
        private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    data class ViewState(
            val tabItems: List<MatchesTabItem> = emptyList(),
            val landingTabIndex: Int = 0,
            val landingSection: MatchesTeamSectionTabItem = MatchesTeamSectionTabItem.Fixtures
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    fun init(preSelectedTeamId: String, landingSection: MatchesTeamSectionTabItem) {
        /**
         * Runs on the default dispatcher in viewModelScope, so the work is cancelled when the
         * ViewModel is cleared.
         */
        viewModelScope.launch(dispatchers.default) {
            val teamTabs = getTeamTabs()
            _viewState.update { viewState ->
                viewState.copy(
                        tabItems = teamTabs,
                        landingTabIndex = teamTabs.indexOfFirst { it.teamId == preSelectedTeamId },
                        landingSection = landingSection
                )
            }
        }
    }

    // Teams with an unknown type get no tab.
    private suspend fun getTeamTabs(): List<MatchesTabItem> {
        val teams = getRemoteConfigTeamsUseCase()
        // Tabs keep config order minus skipped entries, e.g. MEN, X, U21 give Men at 0 and U21 at
        // 1.
        return teams.mapNotNull { team ->
            when (team.team) {
                "MEN" -> MatchesTabItem.Men(team.tableCompId, team.id)
                "U21" -> MatchesTabItem.U21(team.tableCompId, team.id)
                "U18" -> MatchesTabItem.U18(team.tableCompId, team.id)
                "WOMEN" -> MatchesTabItem.Women(team.tableCompId, team.id)
                else -> null
            }
        }
    }
}
