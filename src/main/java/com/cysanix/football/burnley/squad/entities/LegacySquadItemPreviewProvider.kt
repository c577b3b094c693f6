/*
 * Feeds Compose previews six legacy squad items derived from mockSquadItem. They cover a loaned
 * player, a missing image, and a missing shirt number alone. They also cover Manager and
 * CoachingStaff entries with no shirt number, one of them also without an image.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LegacySquadItemPreviewProvider : PreviewParameterProvider<SquadScreenItem.SquadItem.Legacy> {
    override val values = sequenceOf(
        mockSquadItem,
        mockSquadItem.copy(
            shirtNumber = null,
            position = SquadScreenItem.SquadItem.Position.Manager
        ),
        mockSquadItem.copy(isOnLoan = true),
        mockSquadItem.copy(imageUrl = null),
        mockSquadItem.copy(
            imageUrl = null,
            shirtNumber = null,
            position = SquadScreenItem.SquadItem.Position.CoachingStaff
        ),
        mockSquadItem.copy(shirtNumber = null)
    )
}
