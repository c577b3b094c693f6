/*
 * Renders a media item as a clickable card: a 16:9 thumbnail with overlays, a two-line title and a
 * row of extra info below. An empty card with the same shape, colour and border stands in while
 * content loads. Inside the thumbnail box, the image, the optional video badge and play icon, and
 * the duration/lock layout are stacked in that order, so later ones draw on top. Previews show the
 * card for each item from the preview provider in the day and night themes.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.MediaItemPreviewProvider
import com.cysanix.football.burnley.common.ui.entities.VideoItem
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * The clickable Card overload needs the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MediaCardLayout(
    modifier: Modifier = Modifier,
    item: MediaItem,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier,
        onClick = { onClick() },
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        backgroundColor = BurnleyTheme.colors.surface,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider)
    ) {
        // Only bottom padding is set here, so the thumbnail runs edge to edge. The text rows add
        // their own horizontal padding, and spacedBy puts 8dp between the image, title and extra
        // info.
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                // matchParentSize fills the box without taking part in its sizing, so the aspect
                // ratio alone sets the height. Crop fills the area and cuts off what overflows.
                // The error image is the same drawable as the placeholder, so a failed load looks
                // like one still in progress.
                AsyncImageLayout(
                    modifier = Modifier.matchParentSize(),
                    url = item.thumbnailUrl,
                    placeholder = ImageModel.Local.ResourceId(R.drawable.placeholder_image),
                    error = ImageModel.Local.ResourceId(R.drawable.placeholder_image),
                    crossfade = true,
                    parameters = ImageParameters(null, contentScale = ContentScale.Crop)
                )

                // The smart cast limits the badge (top-left, from the box's TopStart alignment)
                // and the bottom-left play icon to video items.
                if (item is VideoItem) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = stringResource(id = R.string.media_card_video_branding).uppercase(),
                        style = BurnleyTheme.typography.calloutDisplay.copy(fontSize = 12.sp),
                        color = BurnleyTheme.colors.onBrandPrimary.copy(alpha = .8f)
                    )

                    MediaPlayIcon(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart)
                    )
                }

                // Placed last in the box, so it draws above the image at the top-right corner for
                // every item type.
                MediaDurationLockLayout(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd),
                    item = item
                )
            }

            // A null title shows as empty text. Setting minLines and maxLines both to 2 makes
            // every card reserve exactly two lines, so cards with short and long titles keep the
            // same height.
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = item.title ?: "",
                style = BurnleyTheme.typography.subheadline,
                color = BurnleyTheme.colors.typePrimary,
                minLines = 2,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            MediaExtraInfoLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                item = item
            )
        }
    }
}

/**
 * The card has no content and no click handler, so its size comes only from the modifier the
 * caller passes.
 */
@Composable
fun MediaCardLoadingLayout(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        backgroundColor = BurnleyTheme.colors.surface,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider)
    ) {}
}

@DayNightPreviews
@Composable
private fun MediaCardLayoutPreview(
    @PreviewParameter(MediaItemPreviewProvider::class) item: MediaItem
) {
    // previewImageAsset supplies the image shown for the thumbnail in previews.
    ThemedPreview(
        previewImageAsset = R.drawable.placeholder_image
    ) {
        MediaCardLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            item = item,
            onClick = {}
        )
    }
}

@DayNightPreviews
@Composable
private fun MediaCardLoadingLayoutPreview() {
    ThemedPreview {
        MediaCardLoadingLayout()
    }
}
