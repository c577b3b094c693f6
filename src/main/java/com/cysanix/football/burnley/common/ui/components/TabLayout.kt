/*
 * Draws a horizontal tab strip bound to a Compose PagerState in one of three styles chosen by
 * TabType, and moves the pager when a tab is tapped. TabLayout takes the highlighted tab from
 * pagerState.currentPage and gives each style a click handler that goes through changeTab, which
 * animates the pager in a coroutine and then tells the caller. The branded styles draw every tab
 * with BrandedTabItemLayout. The fill-width style starts with equal-width tabs and switches to a
 * scrollable row once any title reports overflow. The text style scrolls its own LazyRow to keep
 * the selection in view, and the previews drive each style from local state rather than a pager.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.common.ui.entities.getTitle
import com.cysanix.football.burnley.common.ui.shapes.triangleShapeCut
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Uses getOrNull so that a currentPage past the end of tabs gives null; indexOf(null) then yields
 * -1 in the chosen style and no tab is highlighted. Any TabType not matched below renders nothing.
 */
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    tabType: TabType,
    tabs: List<TabItem>,
    pagerState: PagerState,
    onTabClicked: ((TabItem) -> Unit)? = null
) {
    // The scope belongs to this composition, so a page animation started from a tap is cancelled
    // if TabLayout leaves the screen.
    val scope = rememberCoroutineScope()
    when (tabType) {
        TabType.BRANDED -> ScrollableBrandedTabLayout(
            modifier = modifier,
            tabs = tabs,
            selectedTab = tabs.getOrNull(pagerState.currentPage),
            useMinWidthTab = false,
            onTabSelected = { changeTab(tabs, scope, pagerState, onTabClicked, it) })
        TabType.BRANDED_MIN_WIDTH -> ScrollableBrandedTabLayout(
            modifier = modifier,
            tabs = tabs,
            selectedTab = tabs.getOrNull(pagerState.currentPage),
            useMinWidthTab = true,
            onTabSelected = { changeTab(tabs, scope, pagerState, onTabClicked, it) })
        TabType.BRANDED_FILL -> FillWidthBrandedTabLayout(
            modifier = modifier,
            tabs = tabs,
            selectedTab = tabs.getOrNull(pagerState.currentPage),
            onTabSelected = { changeTab(tabs, scope, pagerState, onTabClicked, it) })
        TabType.TEXT -> SimpleTabLayout(
            modifier = modifier,
            tabs = tabs,
            selectedTab = tabs.getOrNull(pagerState.currentPage),
            onTabSelected = { changeTab(tabs, scope, pagerState, onTabClicked, it) })
        else -> {}
    }
}

/**
 * Finds the page by equality with indexOf, so if two tabs are equal, tapping either one scrolls to
 * the first one's page. The caller's callback runs only after animateScrollToPage returns. If the
 * scroll is cancelled, for example by a swipe, the callback is skipped.
 */
private fun changeTab(
    tabs: List<TabItem>,
    scope: CoroutineScope,
    state: PagerState,
    onTabClicked: ((TabItem) -> Unit)?,
    item: TabItem
) {
    val itemIndex = tabs.indexOf(item)
    scope.launch {
        state.animateScrollToPage(itemIndex)
        onTabClicked?.invoke(item)
    }
}

/**
 * Highlights by index rather than by equality. A null selection, or one not in tabs, gives -1 and
 * leaves every tab unhighlighted. With useMinWidthTab each tab is at least 96dp wide, so a short
 * title such as "U18" still gets a 96dp target; otherwise each tab is as wide as its padded text.
 */
@Composable
private fun ScrollableBrandedTabLayout(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    selectedTab: TabItem?,
    useMinWidthTab: Boolean,
    onTabSelected: (TabItem) -> Unit
) {
    val selectedIndex = tabs.indexOf(selectedTab)
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
    ) {
        itemsIndexed(tabs) { index, tab ->
            BrandedTabItemLayout(
                text = tab.getTitle(),
                minWidth = if (useMinWidthTab) 96.dp else 0.dp,
                isSelected = index == selectedIndex,
                onTabSelected = { onTabSelected(tab) })
        }
    }
}

/**
 * Tracks overflow in remembered state. Only true is ever reported and nothing here sets it back to
 * false, so after one title overflows the layout stays scrollable for as long as this composable
 * remains composed.
 */
@Composable
private fun FillWidthBrandedTabLayout(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    selectedTab: TabItem?,
    onTabSelected: (TabItem) -> Unit
) {
    val selectedIndex = tabs.indexOf(selectedTab)
    var isTextOverFlow by remember {
        mutableStateOf(false)
    }
    // Each tab gets weight 1f and so an equal share of the width left after the 4dp gaps. For
    // example, two tabs in a 328dp row get (328 - 4) / 2 = 162dp each.
    if (!isTextOverFlow) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every tab reports into the same flag, so overflow in any single title switches the
            // whole row.
            tabs.forEachIndexed { index, tab ->
                BrandedTabItemLayout(
                    modifier = Modifier.weight(1f),
                    text = tab.getTitle(),
                    isSelected = index == selectedIndex,
                    onTabSelected = { onTabSelected(tab) },
                    isTextOverFlow = {
                        isTextOverFlow = it
                    }
                )
            }
        }

    } else {
        // Titles don't fit the full width, fall back to a scrollable row
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
        ) {
            // Without weight, these tabs size to their text. They are not given the overflow
            // callback because scrolling has already been chosen.
            itemsIndexed(tabs) { index, tab ->
                BrandedTabItemLayout(
                    text = tab.getTitle(),
                    isSelected = index == selectedIndex,
                    onTabSelected = { onTabSelected(tab) })
            }
        }
    }
}

@Composable
fun SimpleTabLayout(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    selectedTab: TabItem?,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onTabSelected: (TabItem) -> Unit
) {
    // Unlike the branded styles, this one is public and takes contentPadding, which goes to the
    // LazyRow so padding scrolls with the items.
    val selectedIndex = tabs.indexOf(selectedTab)
    val lazyListState = rememberLazyListState()

    // Keyed on selectedIndex, so the effect runs again, cancelling any scroll still in progress,
    // each time the selection moves. The -100 pixel offset places the selected item about 100px in
    // from the start edge instead of flush against it, as far as the list can scroll. A -1 index,
    // from a null or missing selection, is skipped.
    LaunchedEffect(key1 = selectedIndex, block = {
        // Hard coded scroll offset to make some room at start of list
        if (selectedIndex >= 0) lazyListState.animateScrollToItem(selectedIndex, -100)
    })

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
    ) {
        // Each tab is plain text with a click handler. This style draws no selected-state styling.
        itemsIndexed(tabs) { index, tab ->
            Text(
                text = tab.getTitle(),
                modifier = Modifier.clickable { onTabSelected(tab) },
            )
        }
    }
}

/**
 * Clips before drawing the background and adding the click handler, so both the fill and the
 * ripple take the cut-triangle shape when selected. The 48dp minimum height applies even when
 * minWidth is zero.
 */
@Composable
internal fun BrandedTabItemLayout(
    modifier: Modifier = Modifier,
    text: String,
    minWidth: Dp = 0.dp,
    isSelected: Boolean,
    onTabSelected: () -> Unit,
    isTextOverFlow: ((Boolean) -> Unit)? = null
) {
    Box(
        modifier = modifier
            .sizeIn(minWidth = minWidth, minHeight = 48.dp)
            .clip(if (isSelected) triangleShapeCut() else RectangleShape)
            .background(if (isSelected) BurnleyTheme.colors.brandSecondary else BurnleyTheme.colors.cta)
            .clickable { onTabSelected() },
        contentAlignment = Alignment.TopStart
    ) {
        // With maxLines = 1, a title that is too wide is cut off instead of wrapping, and
        // hasVisualOverflow in the layout result reports that.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .align(
                    Alignment.Center
                ),
            text = text.uppercase(),
            style = BurnleyTheme.typography.title3,
            color = if (isSelected) BurnleyTheme.colors.onBrandSecondary else BurnleyTheme.colors.onCta,
            maxLines = 1,
            onTextLayout = remember(isTextOverFlow) {
                {
                    // Reports only true, never false, and only if a callback was given. The lambda
                    // is remembered per callback so that it is not reallocated on each
                    // recomposition.
                    if (it.hasVisualOverflow) {
                        isTextOverFlow?.invoke(true)
                    }
                }
            }
        )
    }
}

/**
 * Local state plays the pager's part here: tapping a tab sets it directly, so the highlight moves
 * with no page animation.
 */
@Preview
@Composable
private fun ScrollableTabLayoutPreview() {
    val tabs = listOf(
        TabItem.Title("Live"),
        TabItem.Title("Commentary"),
        TabItem.Title("Stats"),
        TabItem.Title("News")
    )
    var selectedTab by remember {
        mutableStateOf<TabItem>(tabs.first())
    }
    ThemedPreview {
        ScrollableBrandedTabLayout(
            modifier = Modifier.padding(8.dp),
            tabs = tabs,
            selectedTab = selectedTab,
            useMinWidthTab = false,
            onTabSelected = {
                selectedTab = it
            })
    }
}

/**
 * Shows the 96dp minimum width with short titles, where the floor is easy to see.
 */
@Preview
@Composable
private fun ScrollableTabLayoutWithMinWidthPreview() {
    val tabs = listOf(
        TabItem.Title("Women"),
        TabItem.Title( "Men"),
        TabItem.Title( "U18"),
        TabItem.Title("U21")
    )
    var selectedTab by remember {
        mutableStateOf<TabItem>(tabs.first())
    }
    ThemedPreview {
        ScrollableBrandedTabLayout(
            modifier = Modifier.padding(8.dp),
            tabs = tabs,
            selectedTab = selectedTab,
            useMinWidthTab = true,
            onTabSelected = {
                selectedTab = it
            })
    }
}

/**
 * fillMaxWidth gives the equal-weight row a bounded width to split between the two tabs.
 */
@Preview
@Composable
private fun FillTabLayoutPreview() {
    val tabs = listOf(
        TabItem.Title("Women"),
        TabItem.Title( "Men")
    )
    var selectedTab by remember {
        mutableStateOf<TabItem>(tabs.first())
    }
    ThemedPreview {
        FillWidthBrandedTabLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            tabs = tabs,
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it })
    }
}

/**
 * Exercises the auto-scroll effect of SimpleTabLayout together with outside selection state.
 */
@Preview
@Composable
private fun SimpleTabLayoutPreview() {
    val tabs = listOf(
        TabItem.Title("Matches"),
        TabItem.Title( "Results"),
        TabItem.Title( "Tables")
    )
    var selectedTab by remember {
        // Starts on the second tab so the initial scroll effect visibly moves the row.
        mutableStateOf<TabItem>(tabs[1])
    }
    ThemedPreview {
        SimpleTabLayout(
            modifier = Modifier.padding(8.dp),
            tabs = tabs,
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it })
    }
}
