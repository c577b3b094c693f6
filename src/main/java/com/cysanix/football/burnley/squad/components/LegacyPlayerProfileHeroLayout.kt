/*
 * Draws a player header from a single PlayerProfileHeroItem.Legacy, with no state of its own. A
 * fixed-ratio box stacks three layers: a text column (shirt number, names, position, flag), a
 * full-height stripe in the brand colour on the right, and the player's headshot anchored
 * bottom-right. Beneath the box, a buy-shirt button appears only when the item carries a shirt
 * URL. Tapping it hands that URL to the caller's callback, so the caller decides how to open it. A
 * preview renders the layout with items from the preview provider.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.squad.entities.LegacyPlayerProfileHeroItemPreviewProvider
import com.cysanix.football.burnley.squad.entities.PlayerProfileHeroItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * The caller's modifier is applied only to the outer column. The inner box and the button size
 * themselves against that column's width.
 */
@Composable
fun LegacyPlayerProfileHeroLayout(
    modifier: Modifier = Modifier,
    player: PlayerProfileHeroItem.Legacy,
    onBuyShirtClick: (url: String) -> Unit,
) {
    BurnleyTheme(true) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The box height follows its width; for example, at 376dp wide it is about 358dp tall.
            // Children are drawn in order, so each later child paints over the earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.0502794f)
                    .background(BurnleyTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // The 124dp end padding covers the 104dp stripe plus 20dp. This keeps the text
                // clear of the stripe, though the headshot drawn after it can still overlap the
                // text.
                PlayerProfileHeroInfo(
                    modifier = Modifier.padding(start = 24.dp,
                        top = 36.dp,
                        end = 124.dp), 
                    player = player
                )
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(104.dp)
                        .align(Alignment.CenterEnd)
                        .background(BurnleyTheme.colors.brandSecondary)
                )

                // At 242dp wide the headshot is 242 / 0.8066667 ≈ 300dp tall. The 36dp offset
                // moves it right after layout, so its right part extends past the box's end edge.
                // The placeholder is shown while loading and again if loading fails.
                AsyncImageLayout(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .width(242.dp)
                        .aspectRatio(0.8066667f)
                        .offset(
                            x = 36.dp
                        ), 
                    url = player.headshotUrl,
                    placeholder = ImageModel.Local.ResourceId(R.drawable.headshot_placeholder),
                    error = ImageModel.Local.ResourceId(R.drawable.headshot_placeholder),
                    crossfade = true,
                    parameters = ImageParameters(
                        null,
                        contentScale = ContentScale.FillHeight,
                        alignment = Alignment.BottomCenter
                    )
                )
            }
            // A null or empty URL skips the button entirely. The check also lets the URL be passed
            // to the callback as a non-null String.
            if (!player.shirtButtonUrl.isNullOrEmpty()) {
                BurnleyButtonLayout(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = com.cysanix.football.burnley.squad.R.string.player_profile_shirt_button), onClick = {
                        onBuyShirtClick.invoke(player.shirtButtonUrl)
                    }
                )
            }
        }
    }
}

/**
 * Lays out the text and flag stack from top to bottom at the start edge. Optional fields are
 * dropped, which shifts the rows below them up.
 */
@Composable
private fun PlayerProfileHeroInfo(
    modifier: Modifier = Modifier,
    player: PlayerProfileHeroItem.Legacy
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // With no shirt number, an 8dp gap replaces the 64sp number, so the names sit much higher.
        if (player.shirtNumber.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
        } else {
            Text(
                text = player.shirtNumber,
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.largeTitle.copy(fontSize = 64.sp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // A null first name removes its row, while the last name is always shown. Kotlin's
        // uppercase() uses the invariant locale, not the device locale.
        player.firstName?.let {
            Text(
                text = it.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.title3
            )
        }
        Text(
            text = player.lastName.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.largeTitle
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The position's string resource is resolved for the current locale first and then
        // uppercased.
        Text(
            text = stringResource(player.position.stringRes).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.caption1
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Unlike the headshot, the 40×24dp flag has no placeholder or error image, so it stays
        // blank until loaded or if loading fails.
        AsyncImageLayout(
            modifier = Modifier.size(40.dp, 24.dp),
            url = player.flagUrl,
            crossfade = true,
            parameters = ImageParameters(null)
        )
    }
}

/**
 * Renders once per item from the provider, with a click handler that does nothing.
 */
@Preview
@Composable
private fun PlayerProfileHeroPreview(
    @PreviewParameter(LegacyPlayerProfileHeroItemPreviewProvider::class) legacyPlayerProfileHeroItem: PlayerProfileHeroItem.Legacy
) {
    ThemedPreview(
        previewImageAsset = R.drawable.headshot_placeholder
    ) {
        LegacyPlayerProfileHeroLayout(
            modifier = Modifier.fillMaxWidth(),
            player = legacyPlayerProfileHeroItem,
            onBuyShirtClick = {  }
        )
    }
}
