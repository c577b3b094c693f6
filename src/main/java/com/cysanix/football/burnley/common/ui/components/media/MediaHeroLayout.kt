/*
 * Shows a media item as a full-width hero, always in the dark theme: the thumbnail fills the
 * width, a transparent-to-background gradient covers its lower part, and the title sits at the
 * image's bottom edge on top of that gradient. The whole area is one click target. A loading
 * variant draws only the dark background, and previews render both.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.MediaItemPreviewProvider
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun MediaHeroLayout(
    modifier: Modifier = Modifier,
    item: MediaItem,
    onClick: () -> Unit,
) {
    // The dark theme is forced whatever the system setting, so the background and text colours
    // read inside the theme stay the same in day and night.
    BurnleyTheme(
        isDarkTheme = true,
    ) {
        ConstraintLayout(
            modifier = modifier
                .background(BurnleyTheme.colors.onCta)
                .clickable(onClick = onClick)
        ) {
            // The shade is constrained against the title before the title is declared;
            // ConstraintLayout solves all references together, so declaration order only sets
            // drawing order.
            val (image, shade, title) = createRefs()
            AsyncImage(
                model = item.thumbnailUrl,
                contentDescription = item.title,
                modifier = Modifier
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth(),
            )
            // Spans from 40dp above the title down to the bottom of the image
            Box(
                modifier = Modifier.constrainAs(shade) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.top, margin = (-40).dp)
                    bottom.linkTo(image.bottom)
                    // Both dimensions stretch to the span between the constraints; the empty Box
                    // would otherwise measure to zero and show no gradient.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                    .background(
                        Brush.verticalGradient(listOf(Color.Transparent, BurnleyTheme.colors.onCta))
                    )
            )
            // Declared last so it draws above the shade; a null title becomes an empty string.
            BasicText(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(image.bottom)
                },
                text = item.title.orEmpty(),
                style = BurnleyTheme.typography.title1.copy(color = BurnleyTheme.colors.typePrimary),
            )
        }
    }
}

/**
 * Has no children, so its size depends on the modifier passed in.
 */
@Composable
fun MediaHeroLoadingLayout(modifier: Modifier = Modifier) = BurnleyTheme(isDarkTheme = true) {
    ConstraintLayout(
        modifier = modifier.background(BurnleyTheme.colors.onCta)
    ) {
    }
}

/**
 * Runs once for each item the provider supplies, with the crest drawable as the preview image
 * asset.
 */
@DayNightPreviews
@Composable
private fun MediaHeroLayoutPreview(
    @PreviewParameter(MediaItemPreviewProvider::class) item: MediaItem,
) = ThemedPreview(
    previewImageAsset = R.drawable.crest,
) {
    MediaHeroLayout(
        modifier = Modifier.fillMaxWidth(),
        item = item,
        onClick = {},
    )
}

@DayNightPreviews
@Composable
private fun MediaHeroLoadingLayoutPreview() = ThemedPreview {
    // Uses the default modifier, so nothing sets its size.
    MediaHeroLoadingLayout()
}
