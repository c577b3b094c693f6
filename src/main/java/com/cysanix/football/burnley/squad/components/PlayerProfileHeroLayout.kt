/*
 * Builds the dark-themed hero header of a player profile screen in Jetpack Compose. The public
 * layout stacks three things in a column: a fixed-height banner, an info row and an optional shirt
 * button. Inside the banner, one Box layers a background image, a stats column and the player's
 * headshot, so their drawing order follows the order they are declared. Two private helpers render
 * text from the same PlayerProfileHeroItem.NewDesign value the layout receives, and the only event
 * sent outward is the shirt button click, which hands the shirt URL to the caller.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.NewPlayerProfileHeroItemPreviewProvider
import com.cysanix.football.burnley.squad.entities.PlayerProfileHeroItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.BrandPrimaryDark
import com.cysanix.football.burnley.theme.FortressDisplay
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * Compose renders one preview per item supplied by NewPlayerProfileHeroItemPreviewProvider, inside
 * ThemedPreview with the headshot placeholder drawable as the preview image; the click callback
 * does nothing.
 */
@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun PlayerProfileHeroPreview(
    @PreviewParameter(NewPlayerProfileHeroItemPreviewProvider::class)
    playerProfileHeroItem: PlayerProfileHeroItem.NewDesign
) = ThemedPreview(
    previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder
) {
    PlayerProfileHeroLayout(
        Modifier.fillMaxWidth(),
        playerProfileHeroItem,
        onBuyShirtClick = {}
    )
}

/**
 * BurnleyTheme(isDarkTheme = true) wraps the whole tree, so every BurnleyTheme.colors and
 * typography lookup in the helpers resolves to dark values whatever the system setting is; the
 * caller's modifier reaches only the outer Column.
 */
@Composable
fun PlayerProfileHeroLayout(
    modifier: Modifier = Modifier,
    player: PlayerProfileHeroItem.NewDesign,
    onBuyShirtClick: (String) -> Unit
) = BurnleyTheme(isDarkTheme = true) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children of this Box are drawn in declaration order: the background first, then the
        // stats, then the headshot, which paints over the stats wherever they overlap.
        Box(
            Modifier
                .fillMaxWidth()
                .height(352.dp)
                .background(BrandPrimaryDark),
            contentAlignment = Alignment.TopStart
        ) {

            // The background URL comes from a string resource rather than from the player item, so
            // every player gets the same image; FillBounds stretches it to the box minus 8dp of
            // padding and ignores its aspect ratio.
            AsyncImageLayout(
                Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                url = stringResource(id = R.string.player_profile_background_url),
                crossfade = true,
                parameters = ImageParameters(
                    null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )
            )

            // The stats are centred vertically against the left edge of the 352dp banner, inset
            // 24dp.
            PlayerProfileHeroStats(
                Modifier
                    .padding(start = 24.dp)
                    .align(Alignment.CenterStart),
                player
            )

            // The headshot is anchored at the bottom-end and given the banner's full 352dp height.
            // FillHeight scales it to that height while keeping its aspect ratio, so its width
            // follows the source image. The same placeholder drawable shows while the image loads
            // and if loading fails.
            AsyncImageLayout(
                Modifier
                    .align(Alignment.BottomEnd)
                    .height(352.dp),
                url = player.headshotUrl,
                placeholder = ImageModel.Local.ResourceId(
                    com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder
                ),
                error = ImageModel.Local.ResourceId(
                    com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder
                ),
                crossfade = true,
                parameters = ImageParameters(
                    null,
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillHeight
                )
            )
        }

        // The info row sits below the banner on the same BrandPrimaryDark background, so the two
        // read as one dark block.
        PlayerProfileHeroInfo(
            Modifier
                .fillMaxWidth()
                .background(BrandPrimaryDark)
                .padding(vertical = 16.dp),
            player
        )

        // The button appears only when shirtButtonUrl is neither null nor empty; a value of ""
        // hides it just as null does. The non-null shirtUrl captured here is the string passed to
        // onBuyShirtClick.
        player.shirtButtonUrl?.let { shirtUrl ->
            if (shirtUrl.isNotEmpty()) {
                BurnleyButtonLayout(Modifier
                    .fillMaxWidth(),
                    text = stringResource(id = R.string.player_profile_shirt_button),
                    onClick = { onBuyShirtClick.invoke(shirtUrl) }
                )
            }
        }
    }
}

/**
 * Renders an optional large shirt number followed by three label/value pairs; each label is a
 * string resource uppercased at render time.
 */
@Composable
private fun PlayerProfileHeroStats(
    modifier: Modifier = Modifier,
    design: PlayerProfileHeroItem.NewDesign
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // When the shirt number is null or empty it is skipped, and the three pairs move up to the top
    // of the column; because the column is centred in the banner, the shorter block re-centres.
    design.shirtNumber?.let { shirtNumber ->
        if (shirtNumber.isNotEmpty()) {
            Text(
                text = shirtNumber, style = TextStyle(
                    fontSize = 150.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FortressDisplay
                ), color = BurnleyTheme.colors.typePrimary
            )
        }
    }
    Text(
        text = stringResource(id = R.string.player_profile_player_starts_label).uppercase(),
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.title1
    )
    Text(
        text = "${design.starts}",
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.callout
    )
    // An 8dp gap separates one label/value pair from the next.
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.player_profile_player_mins_label).uppercase(),
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.title1
    )
    Text(
        text = "${design.mins}",
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.callout
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(id = R.string.player_profile_player_apps_label).uppercase(),
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.title1
    )
    Text(
        text = "${design.apps}",
        color = BurnleyTheme.colors.typePrimary,
        style = BurnleyTheme.typography.callout
    )
}

/**
 * Lays out age, height and position columns, each 16dp from the previous one, then pushes the flag
 * image to the far end with a 16dp trailing gap.
 */
@Composable
private fun PlayerProfileHeroInfo(
    modifier: Modifier = Modifier,
    design: PlayerProfileHeroItem.NewDesign
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {

    Column(
        Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.player_profile_player_age_label).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.footnote
        )
        Text(
            text = "${design.age}",
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold)
        )
    }

    Column(
        Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.player_profile_player_height_label).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.footnote
        )
        // A null height renders as empty text, so the column and its label still keep their place
        // in the row.
        Text(
            text = design.height ?: "",
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold)
        )
    }

    Column(
        Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.player_profile_player_position_label).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.footnote
        )
        // The position text comes from the string resource that design.position supplies through
        // stringRes, uppercased like the labels.
        Text(
            text = stringResource(id = design.position.stringRes).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold)
        )
    }

    // weight(1f) takes all the width left over after the three columns, the flag and the trailing
    // spacer. For example, in a 360dp row whose columns fill 200dp, the spacer takes 76dp (360 −
    // 200 − 68 − 16), leaving the flag flush against the 16dp end gap.
    Spacer(Modifier.weight(1f))

    // The flag is drawn in a fixed 68×40dp box; ImageParameters is given only a null first
    // argument, so its other settings keep their defaults.
    AsyncImageLayout(
        Modifier.size(height = 40.dp, width = 68.dp),
        url = design.flagUrl,
        crossfade = true,
        parameters = ImageParameters(null)
    )
    Spacer(Modifier.width(16.dp))
}
