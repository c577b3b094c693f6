/*
 * Acts as a tab-selection callback that stores each chosen tab in a MutableState so that readers
 * of that state recompose.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.runtime.MutableState
import com.cysanix.football.burnley.common.ui.entities.TabItem

internal class FillTabLayoutPreviewTabSelector(
    private val selectedTab: MutableState<TabItem.Title>,
) : (TabItem) -> Unit {
    override fun invoke(it: TabItem) {
        // Any TabItem that is not a Title makes this cast throw ClassCastException.
        selectedTab.value = it as TabItem.Title
    }
}
