/*
 * Shows the video feed filters as a scrolling list inside a bottom sheet, with one tappable row
 * per VideosFilterItem that hands the tapped item to onFilterClicked. The caller's modifier styles
 * the list itself, and the surface background is added after it. A preview renders the sheet with
 * four sample items inside the themed preview wrapper.
 */
package com.cysanix.football.burnley.videos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyBottomSheet
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.burnley.videos.entities.VideosFilterItem

@Composable
fun VideosFeedFilterBottomSheet(
    modifier: Modifier = Modifier,
    filterItems: List<VideosFilterItem>,
    onFilterClicked: (VideosFilterItem) -> Unit
) {
    BurnleyBottomSheet {
        LazyColumn(modifier = modifier.background(BurnleyTheme.colors.surface)) {
            // A separate leading item gives a 16dp gap above the first row; with an empty
            // filterItems list, only this spacer is drawn.
            item {
                Spacer(Modifier.height(16.dp))
            }
            itemsIndexed(filterItems) { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFilterClicked(item) }
                        .padding(bottom = 16.dp)
                ) {
                    // Only rows after the first draw a divider, so with three items dividers
                    // appear above the second and third only.
                    if (index != 0) {
                        Divider(color = BurnleyTheme.colors.divider)
                    }
                    // This 16dp gap below the divider matches the 16dp bottom padding, centring
                    // the title in its row.
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = item.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = BurnleyTheme.colors.typePrimary,
                        style = BurnleyTheme.typography.headline
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun VideosFeedFilterBottomSheetPreview() {
    val items = listOf(
        VideosFilterItem(feedId = "1", title = "Item 1"),
        VideosFilterItem(feedId = "2", title = "Item 2"),
        VideosFilterItem(feedId = "3", title = "Item 3"),
        VideosFilterItem(feedId = "4", title = "Item 4"),
    )
    ThemedPreview {
        VideosFeedFilterBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            filterItems = items,
            onFilterClicked = {
                // no-op
            }
        )
    }
}
