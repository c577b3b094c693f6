/*
 * Draws one lazy-list row per index as a branded tab that wraps its content width. The row whose
 * index equals selectedTabIndex is highlighted, and each row gets a click action that passes its
 * own item back to onTabSelected.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.common.ui.entities.getTitle

class FillWidthBrandedTabItemContent(
    private val items: List<TabItem>,
    private val selectedTabIndex: Int,
    private val onTabSelected: (TabItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        scope.apply {
            // An index at or past items.size throws IndexOutOfBoundsException, so the list's item
            // count must match items.
            val item = items[index]
            // remember keyed on the callback and the item keeps the same action object across
            // recompositions. For example, with selectedTabIndex 2, only the third row is marked
            // selected.
            BrandedTabItemLayout(
                modifier = Modifier.wrapContentWidth(),
                text = item.getTitle(),
                isSelected = selectedTabIndex == index,
                onTabSelected = remember(onTabSelected, item) { FillWidthTabSelectAction(onTabSelected, item) }
            )
        }
    }
}
