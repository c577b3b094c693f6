/*
 * Builds one scrolling list from a player profile. It adds a row only for each optional section
 * that is present and, when the profile has content blocks, a heading, a gap and one row per
 * block. Sponsor and social icon clicks go straight to the caller's callbacks. Fixed string keys
 * give these rows stable identity, so a row keeps its state when a section above it appears or
 * disappears.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.squad.components.PlayerProfileFollowMeLayout
import com.cysanix.football.burnley.squad.components.PlayerProfilePlayerDetailsLayout
import com.cysanix.football.burnley.squad.components.PlayerProfileQuoteLayout
import com.cysanix.football.burnley.squad.entities.PlayerProfileItem
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.theme.BurnleyTheme

/**
 * The Overview tab: the details with the sponsor, the quote and the follow-me links, each only when
 * the profile has it, then the article's own blocks under the bio label.
 */
@Composable
fun PlayerProfileOverview(
    modifier: Modifier = Modifier,
    playerProfile: PlayerProfileItem,
    onFollowMeClick: (SocialMedia) -> Unit,
    onSponsorClick: (PlayerProfilePlayerDetailsItem) -> Unit,
) {
    // Only bottom padding is set on the list. Horizontal insets come from each row, such as the
    // quote's 16 dp on all sides or the blocks' 16 dp left and right.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 24.dp),
    ) {
        // A null detailsItem adds no row at all, so there is then no sponsor to click.
        playerProfile.detailsItem?.let { details ->
            item(key = "DETAILS") {
                PlayerProfilePlayerDetailsLayout(
                    modifier = Modifier.fillMaxWidth(),
                    playerDetailsItem = details,
                    onSponsorClick = onSponsorClick,
                )
            }
        }
        // The quote row gets its own 16 dp padding, while the details and follow-me rows get only
        // full width.
        playerProfile.quoteItem?.let { quote ->
            item(key = "QUOTE") {
                PlayerProfileQuoteLayout(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    quote = quote,
                )
            }
        }
        // A null followMe drops the icons row, so onFollowMeClick can never fire.
        playerProfile.followMe?.let { followMe ->
            item(key = "FOLLOW_ME") {
                PlayerProfileFollowMeLayout(
                    modifier = Modifier.fillMaxWidth(),
                    followMe = followMe,
                    onIconClick = onFollowMeClick,
                )
            }
        }
        // An empty block list also hides the label and the spacer, so no heading is shown without
        // content under it.
        if (playerProfile.blocks.isNotEmpty()) {
            // The label is upper-cased when drawn, so the string resource itself can keep normal
            // casing.
            item(key = "BIO_LABEL") {
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = stringResource(id = R.string.player_profile_player_bio_label).uppercase(),
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.title1,
                )
            }
            // The gap is a keyed item of its own, so 16 dp separates the label from the first
            // block without padding every block.
            item(key = "BIO_SPACER") { Spacer(modifier = Modifier.height(16.dp)) }
            // The blocks are given no key, so their rows are identified by position. Each row
            // reads the theme scope from the composition local when it is composed.
            items(playerProfile.blocks) { block ->
                BridgeBlockLayout(
                    themeScope = LocalBridgeThemeScope.current,
                    block = block,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                )
            }
        }
    }
}
