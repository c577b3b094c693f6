/*
 * Draws the small info strips of a media card: a duration badge with a lock icon, a row with the
 * publish date and read time, and a play icon. Each layout takes a MediaItem and branches on
 * whether it is a VideoItem, so videos get a duration badge and other items get a read time. The
 * previews wrap these layouts in ThemedPreview and a Surface and feed them items from
 * MediaItemPreviewProvider.
 */
package com.cysanix.football.burnley.common.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.MediaItemPreviewProvider
import com.cysanix.football.burnley.common.ui.entities.VideoItem
import com.cysanix.football.burnley.common.ui.utils.toFuzzyDates
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun MediaDurationLockLayout(modifier: Modifier = Modifier, item: MediaItem) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BurnleyTheme(false) {
            // The badge appears only for a video that has a duration, so non-video items and
            // videos without a duration show no badge.
            if (item is VideoItem && item.duration != null) {
                Box(
                    modifier = Modifier.background(
                        BurnleyTheme.colors.cta.copy(alpha = 0.66f)
                    )
                ) {
                    // requireNotNull restates the null check from above so the text is typed
                    // non-null; it can throw only if duration changes between the two reads.
                    Text(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                        text = requireNotNull(item.duration),
                        color = BurnleyTheme.colors.onCta,
                        style = BurnleyTheme.typography.caption2
                    )
                }
            }
            // The spacer is added even when no badge is drawn, so the lock icon then sits 2dp from
            // the start.
            Spacer(Modifier.width(2.dp))

            // The lock shows for any item type, video or not; Color.Unspecified leaves the
            // drawable's own colors untinted.
            if (item.isLocked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_locked),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@Composable
fun MediaExtraInfoLayout(modifier: Modifier = Modifier, item: MediaItem) {
    val context = LocalContext.current
    // Keyed on item, so the formatted date is recomputed only when a different item arrives; a
    // null publishTime yields null, which the text below shows as an empty string.
    val timeFormatted = remember(item) {
        item.publishTime?.let { it.toFuzzyDates(context, "dd MMM yyyy") }
    }

    Row(
        modifier
            .heightIn(min = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the date all width left over, which pushes the read-time icon and label
        // to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = timeFormatted ?: "",
            color = BurnleyTheme.colors.typeSecondary,
            style = BurnleyTheme.typography.caption2
        )

        // Only non-video items show read time; a null readTime is passed to the template as "-".
        if (item !is VideoItem) {
            Icon(
                painter = painterResource(id = R.drawable.ic_read_time),
                contentDescription = null,
                tint = BurnleyTheme.colors.typePrimary
            )
            Text(
                text = stringResource(
                    id = R.string.media_card_read_time_template,
                    item.readTime ?: "-"
                ),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.caption2
            )
        }
    }
}

@Composable
fun MediaPlayIcon(modifier: Modifier = Modifier) {
    // The background is chained after the caller's modifier, so any padding the caller adds lies
    // outside the colored area.
    Icon(
        modifier = modifier.background(BurnleyTheme.colors.brandSecondary),
        painter = painterResource(id = R.drawable.ic_play),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

@PreviewLightDark
@Composable
private fun MediaDurationLockLayoutPreview(
    @PreviewParameter(MediaItemPreviewProvider::class)
    item: MediaItem
) {
    ThemedPreview {
        Surface(
            color = BurnleyTheme.colors.onCta
        ) {
            // The 8dp padding is applied before the layout's own Row, so the Surface color shows
            // around the content.
            MediaDurationLockLayout(
                modifier = Modifier.padding(8.dp),
                item = item
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun MediaExtraInfoLayoutPreview(
    @PreviewParameter(MediaItemPreviewProvider::class)
    item: MediaItem
) {
    ThemedPreview {
        Surface(
            color = BurnleyTheme.colors.onCta
        ) {
            MediaExtraInfoLayout(
                modifier = Modifier
                    .width(240.dp)
                    .padding(8.dp),
                item = item
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun MediaExtraInfoLayoutPreview() {
    ThemedPreview {
        Surface(
            color = BurnleyTheme.colors.onCta
        ) {
            // Uses only the first value from the provider, so this preview shows a single item
            // instead of one per provider value.
            MediaExtraInfoLayout(
                modifier = Modifier
                    .width(240.dp)
                    .padding(8.dp),
                item = MediaItemPreviewProvider().values.first()
            )
        }
    }
}
