/*
 * Builds the cards of a horizontal media carousel: content cards, a closing card that opens the
 * full list, and placeholder cards shown while loading. Every card kind is held at
 * CAROUSEL_ITEM_WIDTH, so the cards line up in width. The loading and view-all cards also fix a
 * 16:9 shape.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.mockNewsItem
import com.cysanix.football.burnley.common.ui.entities.mockVideoItem
import com.cysanix.football.burnley.theme.BurnleyTheme

/** Every card of a media carousel has this width, loading or not. */
private val CAROUSEL_ITEM_WIDTH = 280.dp

/**
 * Four placeholders of 280dp span 1120dp of row before any spacing.
 */
private const val LOADING_ITEM_COUNT = 4

@Composable
fun MediaCarouselItem(mediaItem: MediaItem, onClick: () -> Unit) {
    // Only the width is fixed here; the card's height is left to MediaCardLayout.
    MediaCardLayout(modifier = Modifier.width(CAROUSEL_ITEM_WIDTH), item = mediaItem, onClick = onClick)
}

/** The last card of a carousel: opens the whole list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MediaCarouselViewAllItem(onClick: () -> Unit) {
    // A flat outlined card: zero elevation and a 0.5dp divider-coloured border. At 16:9 and 280dp
    // wide it is 157.5dp tall.
    Card(
        modifier = Modifier
            .width(CAROUSEL_ITEM_WIDTH)
            .aspectRatio(16f / 9f),
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        backgroundColor = BurnleyTheme.colors.surface,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider)
    ) {
        // The label is centred in the whole card. It is upper-cased at run time, so the string
        // resource may be in any case.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.media_carousel_view_all).uppercase(),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.headline
            )
        }
    }
}

fun LazyListScope.mediaCarouselLoadingItems() {
    // Adds exactly LOADING_ITEM_COUNT entries without keys, for a carousel to call in place of its
    // real items.
    items(LOADING_ITEM_COUNT) {
        MediaCardLoadingLayout(modifier = Modifier.width(CAROUSEL_ITEM_WIDTH).aspectRatio(16f / 9f))
    }
}

/**
 * The same two sample objects alternate, so the list holds duplicates by identity.
 */
internal val previewMediaItems: List<MediaItem> = listOf(mockNewsItem, mockVideoItem, mockNewsItem, mockVideoItem)
