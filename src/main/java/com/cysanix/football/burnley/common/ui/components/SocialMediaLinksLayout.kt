/*
 * Renders social media entries as a wrapping row of icon buttons and reports the tapped entry to
 * the caller, with a dark-theme preview of the default list.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * FlowRow is part of the experimental layout API, so the opt-in is needed to call it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SocialMediaLinksLayout(
  modifier: Modifier = Modifier,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  socialMedia: List<SocialMedia> = listOf(
    SocialMedia.Facebook(),
    SocialMedia.Instagram(),
    SocialMedia.X(),
    SocialMedia.YouTube(),
    SocialMedia.TikTok(),
    SocialMedia.LinkedIn(),
    SocialMedia.Threads(),
  ),
  onIconClick: (SocialMedia) -> Unit,
) {
  // Buttons wrap onto further lines when the row runs out of width.
  FlowRow(
    modifier = modifier,
    horizontalArrangement = horizontalArrangement,
    verticalArrangement = Arrangement.Center,
  ) {
    // Icons appear in list order, and an empty list renders nothing.
    socialMedia.forEach { media ->
      IconButton(
        onClick = { onIconClick.invoke(media) },
        modifier = Modifier.size(48.dp),
      ) {
        // The icon and its description are resource ids on each entry, and every icon gets the
        // theme's icon tint.
        Icon(
          painter = painterResource(id = media.icon),
          contentDescription = stringResource(media.contentDescription),
          tint = BurnleyTheme.colors.icon,
        )
      }
    }
  }
}

@Preview
@Composable
private fun SocialMediaLinksPreview() {
  ThemedPreview(isDarkTheme = true) {
    // The trailing lambda is onIconClick, so preview taps do nothing and the default seven entries
    // are shown.
    SocialMediaLinksLayout {}
  }
}
