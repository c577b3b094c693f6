/*
 * A fixed legacy squad entry for sample data: a defender with no image who is neither captain nor
 * on loan.
 */
package com.cysanix.football.burnley.squad.entities

val mockSquadItem = SquadScreenItem.SquadItem.Legacy(
    firstName = "Jack",
    lastName = "Alexander Arnold",
    shirtNumber = "00",
    position = SquadScreenItem.SquadItem.Position.Player.Defender,
    imageUrl = null,
    isCaptain = false,
    isOnLoan = false,
    bridgeArticleId = "123"
)
