package com.cysanix.football.burnley.squad.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LegacyPlayerProfileHeroItemPreviewProvider : PreviewParameterProvider<PlayerProfileHeroItem.Legacy> {
    /**
     * Each value renders as one preview. The copies drop the image, switch to a manager with no
     * loan club, null the first name, and use very long names.
     */
    override val values = sequenceOf(
        mockLegacyPlayerProfileHeroItem,
        mockLegacyPlayerProfileHeroItem.copy(
            imageUrl = null,
            position = SquadScreenItem.SquadItem.Position.Manager,
            loanedToClub = null
        ),
        mockLegacyPlayerProfileHeroItem.copy(
            imageUrl = null,
            firstName = null
        ),
        mockLegacyPlayerProfileHeroItem.copy(
            imageUrl = null,
            firstName = "This is a very long first name",
            lastName = "And this is a very long last name"
        ),
    )
}
