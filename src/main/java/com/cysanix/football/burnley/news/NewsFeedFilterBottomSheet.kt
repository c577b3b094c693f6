/*
 * Shows a bottom sheet listing news filters under a "Filter by" heading and reports the one the
 * user taps. Inside BurnleyBottomSheet, a LazyColumn holds one header item and then one tappable
 * row per NewsFilterItem. The sheet only passes the tapped item to onFilterClicked and leaves the
 * rest to callers; the news screens call changeFilter and then hide the sheet through
 * BottomSheetController.
 */
package com.cysanix.football.burnley.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyBottomSheet
import com.cysanix.football.burnley.news.entities.NewsFilterItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * The modifier is applied to the inner LazyColumn, with the surface background added after it.
 */
@Composable
fun NewsFeedFilterBottomSheet(
    modifier: Modifier = Modifier,
    filterItems: List<NewsFilterItem>,
    onFilterClicked: (NewsFilterItem) -> Unit,
) {
    BurnleyBottomSheet {
        LazyColumn(modifier = modifier.background(BurnleyTheme.colors.surface)) {
            item {
                Text(
                    text = "Filter by",
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.headline,
                    modifier = Modifier.padding(vertical = 16.dp),
                )
            }
            // clickable sits outside the bottom padding, so each row's touch area spans the full
            // width and also covers the 16dp gap under its title.
            itemsIndexed(filterItems) { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFilterClicked(item) }
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // No divider above the first entry
                    if (index != 0) {
                        // Each row draws its divider at its own top, so dividers fall between
                        // rows: four filters give three dividers, and one filter gives none.
                        Divider(color = BurnleyTheme.colors.divider)
                    }
                    // Matches the 16dp bottom padding, so each title has 16dp above and below it
                    // between dividers.
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = item.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = BurnleyTheme.colors.typePrimary,
                        style = BurnleyTheme.typography.headline,
                    )
                }
            }
        }
    }
}

@Composable
private fun NewsFeedFilterBottomSheetPreview() {
    // Four samples show the first row without a divider and the rows after it with one.
    val items = listOf(
        NewsFilterItem(
            feedId = "1",
            title = "Item 1",
        ),
        NewsFilterItem(
            feedId = "2",
            title = "Item 2",
        ),
        NewsFilterItem(
            feedId = "3",
            title = "Item 3",
        ),
        NewsFilterItem(
            feedId = "4",
            title = "Item 4",
        ),
    )
    ThemedPreview {
        NewsFeedFilterBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            filterItems = items,
            onFilterClicked = {},
        )
    }
}
