/*
 * Gives the new-design hero layout the same preview cases as the legacy provider. These are the
 * base mock, then headshot-less copies with a Manager position, a null first name, or long names.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class NewPlayerProfileHeroItemPreviewProvider : PreviewParameterProvider<PlayerProfileHeroItem.NewDesign> {
    /**
     * The null and overlong names show the name text at its empty and oversized extremes.
     */
    override val values = sequenceOf(
        mockNewPlayerProfileHeroItem,
        mockNewPlayerProfileHeroItem.copy(
            headshotUrl = null,
            position = SquadScreenItem.SquadItem.Position.Manager,
        ),
        mockNewPlayerProfileHeroItem.copy(
            headshotUrl = null,
            firstName = null
        ),
        mockNewPlayerProfileHeroItem.copy(
            headshotUrl = null,
            firstName = "This is a very long first name",
            lastName = "And this is a very long last name"
        ),
    )
}
