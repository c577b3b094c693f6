/*
 * Shows a player's latest media as a vertically scrolling list of full-width cards. Each card's
 * click passes that card's item to the caller's callback. A themed preview renders the list with
 * three copies of a mock news item.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.media.MediaCardLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.mockNewsItem
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun PlayerProfileLatest(
    modifier: Modifier = Modifier,
    mediaItems: List<MediaItem>,
    onMediaItemClick: (MediaItem) -> Unit
) {
    // The padding applies to the scrolled content, so the first card starts 8dp below the top and
    // the last ends 24dp above the bottom, with 12dp between cards.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each media item gets one card, so an empty list shows only the padding.
        items(mediaItems) {
            MediaCardLayout(
                modifier = Modifier.fillMaxWidth(),
                item = it,
                onClick = {
                    onMediaItemClick(it)
                }
            )
        }
    }
}

@Preview
@Composable
fun PlayerProfileLatestPreview() {
    // Three entries let the preview show the 12dp gaps between cards.
    val mediaItems = listOf(
        mockNewsItem,
        mockNewsItem,
        mockNewsItem
    )

    ThemedPreview {
        PlayerProfileLatest(
            modifier = Modifier.fillMaxWidth(),
            mediaItems = mediaItems,
            onMediaItemClick = {}
        )
    }
}
