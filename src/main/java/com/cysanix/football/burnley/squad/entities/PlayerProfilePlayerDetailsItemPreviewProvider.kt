/*
 * Gives Compose previews two detail variants, so both the image and no-image layouts render.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PlayerProfilePlayerDetailsItemPreviewProvider :
    PreviewParameterProvider<PlayerProfilePlayerDetailsItem> {

    override val values = sequenceOf(
        mockPlayerProfilePlayerDetailsItem,
        mockPlayerProfilePlayerDetailsItem.copy(sponsorImageUrl = null)
    )
}
