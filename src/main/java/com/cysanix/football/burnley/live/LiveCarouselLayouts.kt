/*
 * Shows a titled, horizontally scrolling row of live cards, plus a placeholder version with the
 * same spacing and card width for use while items load. LiveCarousel draws an uppercased title
 * over a LazyRow whose cards each take 80% of the row width, so part of the next card stays
 * visible. The row's list state is shared with a snap fling behavior, so a fling settles on a
 * card. Each card's click hands its item to the caller's callback.
 */
package com.cysanix.football.burnley.live

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.entities.mockLiveItem1
import com.cysanix.football.burnley.live.entities.mockLiveItem2
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

import java.util.Locale

/**
 * The default contentPadding reads verticalPadding for its bottom, so 16.dp gives 16dp above the
 * title and 16dp below the cards; a caller who passes its own contentPadding loses that bottom
 * space.
 */
@Composable
fun LiveCarousel(
    modifier: Modifier = Modifier,
    items: List<LiveItem>,
    verticalPadding: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = verticalPadding
    ),
    onLiveItemClick: (LiveItem) -> Unit,
) {
    Column(
        modifier = modifier
            .background(BurnleyTheme.colors.background)
            .padding(top = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device language.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.live_carousel_title).uppercase(Locale.ROOT),
            style = BurnleyTheme.typography.title1,
            color = BurnleyTheme.colors.typePrimary,
        )

        // The same state must go to both the fling behavior and the LazyRow, so that snapping
        // works from the row's real item positions.
        val state = rememberLazyListState()
        // Snaps the row to whole cards after a fling
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

        LazyRow(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = flingBehavior,
        ) {
            // An empty list still draws the title, with an empty row under it.
            items(items.size) { index ->
                val item = items[index]

                // At 0.8F, a 400dp-wide row gives 320dp cards. The click lambda captures this
                // card's item.
                LiveCardLayout(
                    modifier = Modifier.fillParentMaxWidth(0.8F),
                    item = item,
                    onClick = {
                        onLiveItemClick(item)
                    },
                )
            }
        }
    }
}

@Composable
fun LiveCarouselLoading(modifier: Modifier = Modifier) {
    // The placeholder bar is padded before its background is drawn, so the grey starts 16dp in, in
    // line with the real title text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholder for the carousel title
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5F)
                .height(19.dp)
                .padding(horizontal = 16.dp)
                .background(BurnleyTheme.colors.divider),
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Two placeholder cards at the real card width fill the first card and part of the
            // second.
            items(2) {
                LiveCardLoadingLayout(
                    modifier = Modifier.fillParentMaxWidth(0.8F),
                )
            }
        }
    }
}

@Composable
private fun HomeLiveCarouselPreview() {
    val items = listOf(
        mockLiveItem1,
        mockLiveItem2,
    )

    // 16.dp shows the space above the title and below the cards.
    ThemedPreview {
        LiveCarousel(
            modifier = Modifier.fillMaxWidth(),
            items = items,
            verticalPadding = 16.dp,
            onLiveItemClick = {},
        )
    }
}

@DayNightPreviews
@Composable
private fun LiveCarouselLoadingPreview() {
    ThemedPreview {
        LiveCarouselLoading()
    }
}
