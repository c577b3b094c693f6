/*
 * Draws a player's details card: an upper-case title, an optional sponsor row, and a row holding
 * the date of birth and debut date. The public layout reads every value from one
 * PlayerProfilePlayerDetailsItem and hands each date to a private helper that stacks a label above
 * its value. The sponsor row, with its clickable logo, appears only when the item has a sponsor
 * image URL. The preview draws the card for each item from the preview provider.
 */
package com.cysanix.football.burnley.squad.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItemPreviewProvider
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * The sponsor callback is the only way out of this layout, and it is passed the whole item rather
 * than just the image URL.
 */
@Composable
fun PlayerProfilePlayerDetailsLayout(
    modifier: Modifier = Modifier,
    playerDetailsItem: PlayerProfilePlayerDetailsItem,
    onSponsorClick: (PlayerProfilePlayerDetailsItem) -> Unit,
) {
    // The theme is always asked for its dark variant here, and the colors and typography below are
    // read inside this wrapper.
    BurnleyTheme(isDarkTheme = true) {
        // The clip comes before the background so the fill takes the rounded shape. Only the start
        // corners are rounded. The padding comes last, so it sits inside the filled area.
        Column(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        bottomStart = 8.dp,
                    )
                )
                .background(BurnleyTheme.colors.background)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title resource is upper-cased when it is drawn, so the resource text itself can
            // keep any case.
            Text(
                text = stringResource(id = R.string.player_profile_player_details_title)
                    .uppercase(),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.title1,
            )

            // The URL is copied into a local value so the null check below smart-casts it to
            // non-null for the image's url argument.
            val sponsorImageUrl = playerDetailsItem.sponsorImageUrl
            if (sponsorImageUrl != null) {
                // This gap exists only with the sponsor row. Without a sponsor, the 24dp spacer
                // further down follows the title directly.
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.player_profile_player_details_sponsor_label),
                        color = BurnleyTheme.colors.typePrimary,
                        style = BurnleyTheme.typography.caption1,
                    )
                    // The height is fixed at 48dp and the width is at least 48dp. FillHeight
                    // scales the image to that height, so a wide logo grows sideways.
                    AsyncImageLayout(
                        modifier = Modifier
                            .height(48.dp)
                            .widthIn(min = 48.dp)
                            .clickable {
                                onSponsorClick(playerDetailsItem)
                            },
                        url = sponsorImageUrl,
                        crossfade = true,
                        parameters = ImageParameters(
                            null,
                            contentScale = ContentScale.FillHeight,
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // After the 16dp gap, the weights split the rest of the width. In a 316dp row, 300dp
            // remain, which gives 120dp for the birth date and 180dp for the debut date.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PlayerProfilePlayerDetailsDateColumn(
                    modifier = Modifier.weight(0.4f),
                    labelRes = R.string.player_profile_player_details_date_of_birth_label,
                    date = playerDetailsItem.dateOfBirth,
                )
                PlayerProfilePlayerDetailsDateColumn(
                    modifier = Modifier.weight(0.6f),
                    labelRes = R.string.player_profile_player_details_debut_label,
                    date = playerDetailsItem.burnleyDebut,
                )
            }
        }
    }
}

/**
 * Draws a label over its value, 8dp apart. The date string is shown exactly as given, with no
 * parsing or formatting.
 */
@Composable
private fun PlayerProfilePlayerDetailsDateColumn(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    date: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = labelRes),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.caption1,
        )
        Text(
            text = date,
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title3,
        )
    }
}

/**
 * One preview is drawn for each item the provider yields, and the sponsor click does nothing here.
 */
@Preview
@Composable
private fun PlayerProfilePlayerDetailsPreview(
    @PreviewParameter(
        PlayerProfilePlayerDetailsItemPreviewProvider::class,
    ) playerDetailsItem: PlayerProfilePlayerDetailsItem,
) {
    ThemedPreview(
        previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.headshot_placeholder,
    ) {
        PlayerProfilePlayerDetailsLayout(
            modifier = Modifier.fillMaxWidth(),
            playerDetailsItem = playerDetailsItem,
            onSponsorClick = {},
        )
    }
}
