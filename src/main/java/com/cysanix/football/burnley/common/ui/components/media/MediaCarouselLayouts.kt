/*
 * Builds a media carousel section in Compose: a header row with the uppercased title and a
 * view-all control, above a horizontally scrolling row of media cards that ends with a view-all
 * card. Both view-all targets call the same onViewAllClicked callback, while each card passes its
 * own MediaItem to onContentClicked. A separate loading layout draws blocks in the divider colour
 * in the header's place and fills its row from mediaCarouselLoadingItems. The previews wrap each
 * layout in ThemedPreview so they render with the theme's colours and typography.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * verticalPadding is used in two places: as the header's top padding and, through the default
 * contentPadding, as the row's bottom padding. A caller who passes their own contentPadding keeps
 * only the top one. With verticalPadding of 16.dp and no contentPadding, the section gets 16.dp
 * above the title and 16.dp below the cards.
 */
@Composable
fun MediaCarouselLayout(
    modifier: Modifier = Modifier,
    title: String,
    contentList: List<MediaItem>,
    verticalPadding: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, bottom = verticalPadding),
    onContentClicked: (MediaItem) -> Unit,
    onViewAllClicked: () -> Unit
) {
    Column(
        modifier = modifier.background(BurnleyTheme.colors.background),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = verticalPadding,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the title whatever width the view-all control leaves, so a long
            // title is cut to one line with an ellipsis instead of pushing the control off screen.
            Text(
                text = title.uppercase(),
                modifier = Modifier.weight(1f),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.title1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The minimum width keeps the tap area at least 48.dp wide even when the label is
            // short. The whole row, label and chevron together, is the click target.
            Row(
                modifier = Modifier
                    .defaultMinSize(minWidth = 48.dp)
                    .clickable { onViewAllClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.media_carousel_view_all).uppercase(),
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.caption2
                )
                // The icon has no content description because the label beside it already names
                // the action.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = BurnleyTheme.colors.brandSecondary
                )
            }
        }

        // The snapping fling behaviour has to observe the same list state as the row
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            // Cards have no explicit key, so they are tracked by position. An empty contentList
            // leaves only the view-all card in the row.
            items(contentList) { mediaItem ->
                MediaCarouselItem(
                    mediaItem = mediaItem,
                    onClick = { onContentClicked(mediaItem) }
                )
            }
            // The fixed key keeps this trailing card identifiable when the list before it changes
            // length.
            item(key = "VIEW_ALL") {
                MediaCarouselViewAllItem(onClick = onViewAllClicked)
            }
        }
    }
}

@Composable
fun MediaCarouselLoadingLayout(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(BurnleyTheme.colors.background),
        verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the two placeholder blocks to opposite ends, where the title and the
        // view-all control sit in the loaded header.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(width = 160.dp, height = 19.dp)
                    .background(BurnleyTheme.colors.divider)
            )
            Box(
                modifier = Modifier
                    .size(width = 72.dp, height = 19.dp)
                    .background(BurnleyTheme.colors.divider)
            )
        }

        // The row uses the loaded row's 8.dp spacing and 16.dp start inset, plus a 16.dp end
        // inset. No list state or snapping is set here.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
            mediaCarouselLoadingItems()
        }
    }
}

@Composable
private fun MediaCarouselLayoutPreview() {
    ThemedPreview(previewImageAsset = R.drawable.placeholder_image) {
        // verticalPadding of 16.dp also makes the default contentPadding add 16.dp below the
        // cards, inside the 16.dp outer vertical padding.
        MediaCarouselLayout(
            modifier = Modifier.padding(vertical = 16.dp),
            title = "Title",
            contentList = previewMediaItems,
            verticalPadding = 16.dp,
            onContentClicked = { },
            onViewAllClicked = { }
        )
    }
}

@DayNightPreviews
@Composable
private fun MediaCarouselLoadingLayoutPreview() {
    // The day and night previews show the loading placeholders stretched to the full preview
    // width.
    ThemedPreview {
        MediaCarouselLoadingLayout(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
