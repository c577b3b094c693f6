/*
 * Binds a callback to one fixed tab, making a no-argument click handler that reports that tab each
 * time it is invoked.
 */
package com.cysanix.football.burnley.common.ui.components

import com.cysanix.football.burnley.common.ui.entities.TabItem

internal class FillWidthTabSelectAction(
    private val onTabSelected: (TabItem) -> Unit,
    private val tab: TabItem,
) : () -> Unit {
    override fun invoke() = selectTab()

    private fun selectTab() {
        onTabSelected(tab)
    }
}
