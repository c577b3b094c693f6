/*
 * Keeps the squads screen's tab list and starting tab in a read-only state flow, which stays empty
 * at index 0 until init fills it.
 */
package com.cysanix.football.burnley.squad

import androidx.lifecycle.ViewModel
import com.belralin.icutils.utils.indexOfFirstOrNull
import com.cysanix.football.burnley.squad.entities.SquadsTabItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SquadsViewModel @Inject constructor() : ViewModel() {

    data class ViewState(
        val tabItems: List<SquadsTabItem> = emptyList(),
        val landingTabIndex: Int = 0,
    )

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * This order is the tab order, so landingTabIndex points into it.
     */
    private val tabs: List<SquadsTabItem> = listOf(
        SquadsTabItem.Men,
        SquadsTabItem.Women,
        SquadsTabItem.U21,
        SquadsTabItem.U18
    )

    fun init(landingTab: SquadsTabItem?) {
        _viewState.update {
            it.copy(
                tabItems = tabs,
                landingTabIndex = tabs.indexOfFirstOrNull { it == landingTab } ?: 0
            )
        }
    }
}
