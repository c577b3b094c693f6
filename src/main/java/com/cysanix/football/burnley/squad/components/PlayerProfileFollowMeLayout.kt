/*
 * Shows a player's "follow me" section: an uppercased title above a centered row of social media
 * icons built from the item's socials. Each icon tap passes its SocialMedia to the caller's
 * onIconClick. Everything is drawn inside BurnleyTheme with true passed in. The preview fills
 * three links and leaves the rest null.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.SocialMediaLinksLayout
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.squad.R
import com.cysanix.football.burnley.squad.entities.PlayerProfileFollowMeItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * The caller's modifier comes first in the chain, so its size or padding applies outside the
 * background and inner padding added here.
 */
@Composable
fun PlayerProfileFollowMeLayout(
    modifier: Modifier = Modifier,
    followMe: PlayerProfileFollowMeItem,
    onIconClick: (socialMedia: SocialMedia) -> Unit
) = BurnleyTheme(true) {
    // Top padding is 24dp against 16dp on the other sides, and spacedBy adds 16dp between the
    // title and the icon row.
    Column(
        modifier = modifier
            .background(BurnleyTheme.colors.background)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kotlin's uppercase() ignores the device locale, so the title's casing stays the same in
        // every language.
        Text(
            text = stringResource(id = R.string.player_profile_player_follow_me).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1
        )

        // The arguments are positional, so their order must match SocialMediaLinksLayout's
        // parameter order.
        SocialMediaLinksLayout(
            Modifier.fillMaxWidth(),
            Arrangement.Center,
            followMe.socials,
            onIconClick
        )
    }
}

@Preview
@Composable
private fun PlayerProfileFollowMePreview() {
    // The click handler here ignores the tapped item, so this preview shows only the layout.
    ThemedPreview {
        PlayerProfileFollowMeLayout(
            followMe = PlayerProfileFollowMeItem(
                instagram = SocialMedia.Instagram("https://instagram.com"),
                facebook = SocialMedia.Facebook("https://facebook.com"),
                x = SocialMedia.X("https://twitter.com"),
                youTube = null, tikTok = null, linkedIn = null, threads = null,
            ),
            onIconClick = { _ -> }
        )
    }
}
