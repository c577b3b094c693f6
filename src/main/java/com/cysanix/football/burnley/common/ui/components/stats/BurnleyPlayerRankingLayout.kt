/*
 * Draws the ranking for one stat as a bordered card. The first player gets a large row with a
 * headshot, name and value, and the other players get compact rows numbered from two.
 * BurnleyPlayerRankingLayout splits the list into the leader and the rest, passes the leader to
 * TopPlayerLayout, and passes each remaining player with its rank to PlayerLayout. All colours and
 * text styles come from BurnleyTheme. The preview sets up the image loader before it renders a
 * four-player sample.
 */
package com.cysanix.football.burnley.common.ui.components.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.PlayerRankingStatItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.football.ui.utils.textEmWidth
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ImageModel
import com.cysanix.images.PreviewImageAdapter
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

@Composable
fun BurnleyPlayerRankingLayout(
    modifier: Modifier = Modifier,
    rankingItem: PlayerRankingStatItem
) {
    // An empty list draws nothing at all, and this also keeps players.first() below from throwing
    // on an empty list.
    if (rankingItem.players.isEmpty()) return

    // The result is keyed on the players list, so drop(1) runs again only when a different list is
    // passed and reuses the cached sublist on other recompositions.
    val subsequentPlayers = remember(rankingItem.players) {
        rankingItem.players.drop(1)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The background is applied before the border, so the 1dp divider-coloured outline is
        // drawn over the surface fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BurnleyTheme.colors.surface)
                .border(1.dp, BurnleyTheme.colors.divider)
        ) {
            TopPlayerLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                player = rankingItem.players.first()
            )
            // The divider is drawn even when there is only one player, so a single-player card
            // still ends with a line under the leader.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = BurnleyTheme.colors.divider
            )
            // With one player the spacers are skipped, so the card has no 16dp of empty padding
            // below the divider.
            if (subsequentPlayers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                // The index starts at 0 for the second player, so the rank is index + 2; with four
                // players the rows show 2, 3 and 4.
                subsequentPlayers.forEachIndexed { index, player ->
                    PlayerLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        player = player,
                        ranking = index + 2
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun TopPlayerLayout(
    modifier: Modifier = Modifier,
    player: PlayerRankingStatItem.Player
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The height is fixed at 80dp, and with no width and ContentScale.Fit the image keeps its
        // aspect ratio while wrapContentWidth lets its width follow. If the image fails to load,
        // the local headshot placeholder is shown.
        AsyncImageLayout(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(80.dp)
                .wrapContentWidth(),
            url = player.imageUrl,
            error = ImageModel.Local.ResourceId(resId = R.drawable.headshot_placeholder),
            crossfade = true,
            parameters = ImageParameters(width = null, contentScale = ContentScale.Fit)
        )
        Spacer(Modifier.width(16.dp))
        // The name and value are stacked, and each is limited to one line with an ellipsis so long
        // text cannot make the top row taller.
        Column {
            Text(
                text = player.name,
                style = BurnleyTheme.typography.callout,
                color = BurnleyTheme.colors.typePrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = player.value,
                style = BurnleyTheme.typography.title1,
                color = BurnleyTheme.colors.brandPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun PlayerLayout(
    modifier: Modifier = Modifier,
    player: PlayerRankingStatItem.Player,
    ranking: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank is sized with textEmWidth at one em of the callout style rather than by its own
        // digits.
        Text(
            modifier = Modifier.textEmWidth(ems = 1, style = BurnleyTheme.typography.callout),
            text = ranking.toString(),
            style = BurnleyTheme.typography.callout,
            color = BurnleyTheme.colors.typePrimary
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the name whatever width the rank and value leave, and the ellipsis cuts
        // long names instead of pushing the value out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = player.name,
            style = BurnleyTheme.typography.callout,
            color = BurnleyTheme.colors.typePrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The value is unweighted, so it is measured before the weighted name and is never
        // truncated.
        Text(
            text = player.value,
            style = BurnleyTheme.typography.title3,
            color = BurnleyTheme.colors.onBrandSecondary
        )
    }
}

@Preview
@Composable
private fun PreviewBurnleyPlayerRankingLayout() {
    // The preview image adapter is registered before AsyncImageLayout composes, so the preview can
    // draw images without network loading.
    ICImageLoaderCompose.init(PreviewImageAdapter())
    val item = PlayerRankingStatItem(
        listOf(
            PlayerRankingStatItem.Player(
                name = "Player 1",
                imageUrl = null,
                value = "400"
            ),
            PlayerRankingStatItem.Player(
                name = "Player 2",
                imageUrl = null,
                value = "300"
            ),
            PlayerRankingStatItem.Player(
                name = "Player 3",
                imageUrl = null,
                value = "200"
            ),
            PlayerRankingStatItem.Player(
                name = "Player 4",
                imageUrl = null,
                value = "100"
            ),
        )
    )
    // ThemedPreview supplies the theme, and it gets the headshot placeholder as its preview image
    // asset.
    ThemedPreview(previewImageAsset = R.drawable.headshot_placeholder) {
        BurnleyPlayerRankingLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            rankingItem = item
        )
    }
}
