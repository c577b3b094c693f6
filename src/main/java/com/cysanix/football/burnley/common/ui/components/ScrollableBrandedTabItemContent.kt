/*
 * Draws one lazy-list row per index as a branded tab, highlights the row at selectedTabIndex, and
 * attaches a remembered click action that sends the row's item to onTabSelected.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.common.ui.entities.getTitle

class ScrollableBrandedTabItemContent(
    private val items: List<TabItem>,
    private val selectedTabIndex: Int,
    private val useMinWidthTab: Boolean,
    private val onTabSelected: (TabItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        scope.apply {
            // Reading past the end of items throws, so the lazy list must be given items.size
            // entries.
            val item = items[index]
            // When useMinWidthTab is true, each tab is at least 80.dp wide; otherwise the minimum
            // is 0.dp. The action is rebuilt only when the callback or the item changes.
            BrandedTabItemLayout(
                text = item.getTitle(),
                minWidth = if (useMinWidthTab) 80.dp else 0.dp,
                isSelected = selectedTabIndex == index,
                onTabSelected = remember(onTabSelected, item) { ScrollableBrandedTabSelectAction(onTabSelected, item) }
            )
        }
    }
}
