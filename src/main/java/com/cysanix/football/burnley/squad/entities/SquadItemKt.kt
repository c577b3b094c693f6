package com.cysanix.football.burnley.squad.entities

/**
 * Because number is a String, leading zeros such as "00" are kept.
 */
val mockSquadItem = SquadScreenItem.SquadItem.Legacy(
    forename = "Jack",
    surname = "Alexander Arnold",
    number = "00",
    position = SquadScreenItem.SquadItem.Position.Player.Defender,
    gender = null,
    highResolutionImage = true,
    contract = false,
    playerId = "123"
)
