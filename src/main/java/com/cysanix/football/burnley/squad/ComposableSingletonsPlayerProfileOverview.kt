/*
 * Holds fixed composable lambdas for the player profile overview. Two go inside lazy list items: a
 * padded bio heading and a 16dp spacer. The third renders a full-width PlayerProfileOverview
 * filled with mock profile data.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.squad.entities.mockPlayerProfileItem
import com.cysanix.football.burnley.theme.BurnleyTheme

object ComposableSingletonsPlayerProfileOverview {
    /**
     * The label resource is resolved first and then uppercased, so the heading shows in capitals
     * whatever case the string is stored in. It needs a LazyItemScope receiver.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.player_profile_player_bio_label).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1,
        )
    }
    /**
     * Adds a fixed 16dp vertical gap. It runs as its own lazy list item.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }
    /**
     * Mock player data and empty click handlers mean tapping a follow link or the sponsor here does
     * nothing.
     */
    internal val lambda3: @Composable () -> Unit = {
        PlayerProfileOverview(
            modifier = Modifier.fillMaxWidth(),
            playerProfile = mockPlayerProfileItem,
            onFollowMeClick = {},
            onSponsorClick = {},
        )
    }
}
