/*
 * Shows a bottom sheet that lists players so the user can pick one, handing the chosen PlayerItem
 * back to the caller. PlayerStatsFilterBottomSheet builds a lazy list: first an uppercased title
 * with a spacer, then one PlayerLayout row for each entry of filterItems, in list order.
 * PlayerLayout draws a circular headshot, the shirt number and the name, and turns a tap into the
 * callback. The preview renders a single row under the day and night themes. No state is kept
 * here; what a selection does is up to the caller.
 */
package com.cysanix.football.burnley.matchcentre.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.BurnleyBottomSheet
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.PlayerItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * The modifier passed in goes to the LazyColumn, not to the sheet. An empty filterItems still
 * shows the title on its own.
 */
@Composable
fun PlayerStatsFilterBottomSheet(
    modifier: Modifier = Modifier,
    filterItems: List<PlayerItem>,
    onFilterClicked: (PlayerItem) -> Unit,
) {
    BurnleyBottomSheet {
        LazyColumn(
            modifier = modifier,
        ) {
            // Header of the player list
            item {
                Text(
                    text = stringResource(id = R.string.match_centre_stats_player_bottom_sheet_title)
                        .uppercase(),
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.largeTitle
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The index is ignored, and rows have no key, so each is tracked by its position in
            // the list.
            itemsIndexed(filterItems) { _, item ->
                PlayerLayout(
                    modifier = Modifier
                        .padding(16.dp),
                    item = item,
                    onPlayerClicked = { onFilterClicked(item) },
                )
            }
        }
    }
}

@Composable
internal fun PlayerLayout(
    modifier: Modifier = Modifier,
    item: PlayerItem,
    onPlayerClicked: () -> Unit,
) {
    // Because the caller's padding comes before clickable in the chain, the 16.dp padding lies
    // outside the tap area. heightIn sets only a 48.dp minimum height, and the absolute
    // arrangement keeps the 8.dp gaps in left-to-right order even in right-to-left layouts.
    Row(
        modifier = modifier
            .heightIn(48.dp)
            .clickable { onPlayerClicked() },
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder drawable is used while loading and on error, so a headshot that
        // fails to load still leaves a 24.dp image, which is clipped to a circle.
        AsyncImageLayout(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            url = item.headshotUrl,
            placeholder = ImageModel.Local.ResourceId(R.drawable.placeholder_player_image),
            error = ImageModel.Local.ResourceId(R.drawable.placeholder_player_image),
            crossfade = true,
            parameters = ImageParameters(
                null,
                contentScale = ContentScale.Fit,
            ),
        )
        // widthIn sets a 24.dp minimum width, so names stay aligned for short shirt numbers.
        Text(
            text = item.shirtNumber,
            modifier = Modifier
                .widthIn(24.dp),
            color = BurnleyTheme.colors.typePrimary,
            textAlign = TextAlign.Center,
            style = BurnleyTheme.typography.title3,
        )
        Text(
            text = item.name,
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.body,
        )
    }
}

@DayNightPreviews
@Composable
private fun PlayerLayoutPreview() {
    ThemedPreview(
        previewImageAsset = R.drawable.placeholder_player_image,
    ) {
        // The row is built with no stats and a click handler that does nothing.
        PlayerLayout(
            item = PlayerItem(
                id = 3,
                name = "Burnley",
                shirtNumber = "1",
                headshotUrl = "",
                stats = emptyList(),
            ),
            onPlayerClicked = {
            },
        )
    }
}
