/*
 * Keeps the pitch background as a stored composable lambda that draws one drawable across the full
 * available width.
 */
package com.cysanix.football.ui.lineups.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.cysanix.football.ui.R

internal val formationPitchImage = @Composable {
    // FillWidth scales the image to the width and keeps its aspect ratio, so its height follows
    // the width. The null description marks it as decorative for accessibility.
    Image(
        painter = painterResource(id = R.drawable.belralin_football_ui_lineups_pitch),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}
