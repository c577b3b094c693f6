/*
 * Draws one tab cell in a lazy tab row. It takes the item at index and treats it as selected when
 * index equals selectedTabIndex. It then animates the text and background colours between the
 * theme's selected and unselected colours. Tapping the cell passes the TabItem itself, not its
 * index, to onTabSelected.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.common.ui.entities.getTitle
import com.cysanix.football.burnley.theme.BurnleyTheme

@Composable
internal fun LazyItemScope.simpleTabLayoutItem(
    items: List<TabItem>,
  index: Int,
  selectedTabIndex: Int,
  onTabSelected: (TabItem) -> Unit,
) {
  // index must lie within items, or the list lookup throws IndexOutOfBoundsException.
  val item = items[index]
  val selected = selectedTabIndex == index
  // animateColorAsState moves from the current colour to the new target instead of jumping, so
  // changing the selection fades both the old and the new tab. Reading .value later makes each
  // animation frame recompose the cell.
  val textColor = animateColorAsState(
    if (selected) BurnleyTheme.colors.typePrimary
    else BurnleyTheme.colors.typeSecondary
  )
  val backgroundColor = animateColorAsState(
    if (selected) BurnleyTheme.colors.brandSecondary
    else BurnleyTheme.colors.surface
  )
  // Keyed on onTabSelected and item, so the same lambda instance is reused across recompositions
  // until either one changes.
  val onClick = remember(onTabSelected, item) { { onTabSelected(item) } }
  Box(
    modifier =
    Modifier
      .sizeIn(minHeight = 48.dp)
      .background(backgroundColor.value)
      .border(0.5.dp, BurnleyTheme.colors.divider, RectangleShape)
      .clickable(onClick = onClick)
  ) {
    // A single line with an ellipsis stops long titles from growing the cell, and bold weight
    // marks the selection beyond colour alone.
    Text(
      modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .align(Alignment.Center),
      text = item.getTitle(),
      color = textColor.value,
        style = BurnleyTheme.typography.callout.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}
