/*
 * Renders a media item as a clickable horizontal card: a 16:9 thumbnail with overlays on the left,
 * and a title plus extra info on the right. A second composable draws a skeleton card of flat
 * divider-coloured blocks to show while content loads. Both cards use the same shape, surface
 * colour, hairline border and zero elevation, so swapping one for the other keeps the outline
 * unchanged. Two previews render each card inside the themed preview wrapper, the real one once
 * per item from the preview provider.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MediaCondensedLayout(
        modifier: Modifier = Modifier,
        item: MediaItem,
        onClick: () -> Unit
) {
    Card(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = BurnleyTheme.colors.surface,
            elevation = 0.dp,
            border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider),
    ) {
        // Min intrinsic height gives the thumbnail box and the text column one shared height, so
        // the image stretches to match the text side rather than the two sides ending at different
        // heights.
        Row(
                modifier = Modifier.height(IntrinsicSize.Min),
        ) {
            // The image uses matchParentSize so it fills the box without affecting its size, which
            // comes from the aspect ratio and the row height.
            Box(modifier = Modifier.aspectRatio(ratio = 16f / 9f)) {
                // The same drawable serves as both placeholder and error image, so a failed load
                // looks the same as one still in progress.
                AsyncImageLayout(
                        modifier = Modifier.matchParentSize(),
                        url = item.thumbnailUrl,
                        error = ImageModel.Local.ResourceId(R.drawable.placeholder_image),
                        placeholder = ImageModel.Local.ResourceId(R.drawable.placeholder_image),
                        crossfade = true,
                        parameters = ImageParameters(
                                contentScale = ContentScale.Crop
                        )
                )

                // Only VideoItem gets the branding label and play icon; every other MediaItem
                // shows just the thumbnail and the duration/lock overlay.
                if (item is VideoItem) {
                    // With no alignment set, this label sits at the box's top start, opposite the
                    // duration/lock overlay at top end.
                    Text(
                            text = stringResource(id = R.string.media_card_video_branding).uppercase(),
                            modifier = Modifier.padding(8.dp),
                            style = BurnleyTheme.typography.calloutDisplay.copy(
                                    fontSize = 12.sp
                            ),
                            color = BurnleyTheme.colors.onBrandPrimary.copy(alpha = 0.8f)
                    )

                    MediaPlayIcon(modifier = Modifier.padding(8.dp).align(Alignment.BottomStart))
                }

                // This is drawn for every item and placed after the video overlays, so it stacks
                // above them.
                MediaDurationLockLayout(modifier = Modifier.padding(8.dp).align(Alignment.TopEnd), item = item)
            }

            // The weight gives the column all width left after the thumbnail. The 96dp floor also
            // sets a lower bound on the row's shared height.
            Column(
                    modifier = Modifier
                            .heightIn(min = 96.dp)
                            .weight(1f)
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // A null title becomes empty text. Equal minLines and maxLines keep the title
                // block at exactly three lines whatever its length, so cards line up, and longer
                // titles end in an ellipsis.
                Text(
                        text = item.title ?: "",
                        modifier = Modifier
                                .padding(horizontal = 8.dp),
                        style = BurnleyTheme.typography.subheadline,
                        color = BurnleyTheme.colors.typePrimary,
                        overflow = TextOverflow.Ellipsis,
                        minLines = 3,
                        maxLines = 3
                )

                // The weight hands this block whatever column height remains below the title.
                MediaExtraInfoLayout(
                        modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(8.dp),
                        item = item
                )
            }
        }
    }
}

@Composable
internal fun MediaCondensedLoadingLayout(modifier: Modifier = Modifier) {
    Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = BurnleyTheme.colors.surface,
            elevation = 0.dp,
            border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider),
    ) {
        // The loading row spaces its two halves 8dp apart instead of sizing the left half by a
        // 16:9 ratio.
        Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Equal weights give the thumbnail placeholder and the text column half the width
            // each.
            Box(modifier = Modifier
                    .weight(1f)
                    .height(94.dp)
                    .background(color = BurnleyTheme.colors.divider))

            // The blocks stack to 16+4+16+4+16+8+13 = 77dp, plus 16dp of vertical padding makes
            // 93dp, which fits inside the fixed 94dp height.
            Column(
                    modifier = Modifier
                            .weight(1f)
                            .height(94.dp)
                            .padding(8.dp)
            ) {
                Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(color = BurnleyTheme.colors.divider))

                Spacer(modifier = Modifier.height(4.dp))

                Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(color = BurnleyTheme.colors.divider))

                Spacer(modifier = Modifier.height(4.dp))

                // The narrower widths, 66% and 20%, mimic a short last title line and a short
                // extra-info line.
                Box(modifier = Modifier
                        .fillMaxWidth(0.66f)
                        .height(16.dp)
                        .background(color = BurnleyTheme.colors.divider))

                Spacer(modifier = Modifier.height(8.dp))

                Box(modifier = Modifier
                        .fillMaxWidth(0.2f)
                        .height(13.dp)
                        .background(color = BurnleyTheme.colors.divider))
            }
        }
    }
}

@DayNightPreviews
@Composable
private fun MediaCondensedLayoutPreview(
        @PreviewParameter(MediaItemPreviewProvider::class) item: MediaItem
) {
    ThemedPreview(previewImageAsset = R.drawable.placeholder_image) {
        // The empty onClick and 8dp padded full width only serve to show the card in isolation.
        MediaCondensedLayout(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                item = item,
                onClick = { }
        )
    }
}

@DayNightPreviews
@Composable
private fun MediaCondensedLoadingLayoutPreview() {
    ThemedPreview {
        MediaCondensedLoadingLayout()
    }
}
