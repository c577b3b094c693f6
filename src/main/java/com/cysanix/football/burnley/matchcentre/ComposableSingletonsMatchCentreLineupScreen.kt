/*
 * Holds one composable lambda that draws the lineup pitch drawable as a full-width background
 * image for the lineup screen.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

// Pitch background image for the lineup screen
internal object ComposableSingletonsMatchCentreLineupScreenKt {
    /**
     * The pitch fills the available width and scales its height to match; with a null content
     * description, accessibility services treat it as decorative.
     */
    val lambda1: @Composable () -> Unit = {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.match_centre_lineup_pitch),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    }
}
