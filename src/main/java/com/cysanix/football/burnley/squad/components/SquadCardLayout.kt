/*
 * Shows a squad member's image as a square card that passes its item to onClick when tapped. The
 * image loads asynchronously from squadItem.imageUrl and crossfades in, with a headshot
 * placeholder drawable shown while loading and on failure.
 */
package com.cysanix.football.burnley.squad.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.squad.entities.SquadScreenItem
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

@Composable
fun SquadCardLayout(
    modifier: Modifier = Modifier,
    squadItem: SquadScreenItem.SquadItem.NewDesign,
    onClick: (SquadScreenItem.SquadItem) -> Unit
) {
    // aspectRatio(1f) makes the height equal the width, and FillBounds stretches the image to fill
    // that square without keeping its proportions, so a non-square image is distorted.
    AsyncImageLayout(
        modifier = modifier
            .aspectRatio(1f)
            .clickable { onClick(squadItem) },
        url = squadItem.imageUrl,
        placeholder = ImageModel.Local.ResourceId(R.drawable.headshot_placeholder),
        error = ImageModel.Local.ResourceId(R.drawable.headshot_placeholder),
        crossfade = true,
        parameters = ImageParameters(contentScale = ContentScale.FillBounds)
    )
}
