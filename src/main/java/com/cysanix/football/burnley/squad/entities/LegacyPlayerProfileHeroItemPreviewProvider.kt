/*
 * Gives Compose preview tooling four legacy hero items. The first is the shared mock as it stands.
 * The other three are copies with no headshot, and each changes one more thing: a Manager
 * position, a null first name, or very long first and last names.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LegacyPlayerProfileHeroItemPreviewProvider : PreviewParameterProvider<PlayerProfileHeroItem.Legacy> {
    /**
     * Each copy changes only the named fields, so every variant differs from the base mock in just
     * those values.
     */
    override val values = sequenceOf(
        mockLegacyPlayerProfileHeroItem,
        mockLegacyPlayerProfileHeroItem.copy(
            headshotUrl = null,
            position = SquadScreenItem.SquadItem.Position.Manager
        ),
        mockLegacyPlayerProfileHeroItem.copy(
            headshotUrl = null,
            firstName = null
        ),
        mockLegacyPlayerProfileHeroItem.copy(
            headshotUrl = null,
            firstName = "This is a very long first name",
            lastName = "And this is a very long last name"
        ),
    )
}
