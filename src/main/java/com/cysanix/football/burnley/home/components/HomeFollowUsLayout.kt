/*
 * Lays out a centred column with an upper-cased heading over a row of social network icons, and
 * passes each icon tap outward through the callback instead of handling it here. The caller's
 * modifier comes first in the chain, so its size and position apply outside the background and
 * padding added here.
 */
package com.cysanix.football.burnley.home.components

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
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.SocialMediaLinksLayout
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.home.R
import com.cysanix.football.burnley.theme.BurnleyTheme

/**
 * The "follow us" block at the foot of Home: a title over the club's social media icons, centred.
 * A tap on an icon hands its network to onSocialMediaClick.
 */
@Composable
fun HomeFollowUsLayout(
    modifier: Modifier = Modifier,
    onSocialMediaClick: (SocialMedia) -> Unit
) {
    // The padding is 24 dp on top and 16 dp on the other sides. spacedBy puts 16 dp only between
    // the heading and the icon row, not around them.
    Column(
        modifier = modifier
            .background(BurnleyTheme.colors.background)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // uppercase() with no locale argument is locale-independent, so every translation is shown
        // in capitals while the resource keeps normal casing.
        Text(
            text = stringResource(id = R.string.home_follow_us_title).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1
        )

        // Full width with Arrangement.Center keeps the icon group centred when the icons need less
        // than the column's width. The click callback is handed on unchanged.
        SocialMediaLinksLayout(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            onIconClick = onSocialMediaClick
        )
    }
}
