/*
 * Supplies fixed sample hero items for both variants, sharing the same identity, goalkeeper
 * position and image URLs so the two can be compared on equal input.
 */
@file:JvmName("PlayerProfileHeroItemKt")

package com.cysanix.football.burnley.squad.entities

val mockNewPlayerProfileHeroItem = PlayerProfileHeroItem.NewDesign(
    "12",
    "First",
    "Last name",
    SquadScreenItem.SquadItem.Position.Player.Goalkeeper,
    "https://media-cdn.example/ceaf0ed4-1b74-44d9-9b33-e1633aed5b7a.png",
    "https://media-cdn.example/4a615e9f-1fc0-46bb-9aef-6c0b4b29abde.png",
    "shirtUrl",
    0, 0, 0, 0, "6\' 1"
)

/**
 * Takes only the seven shared fields, because Legacy has no statistics, age or height.
 */
val mockLegacyPlayerProfileHeroItem = PlayerProfileHeroItem.Legacy(
    "12",
    "First",
    "Last name",
    SquadScreenItem.SquadItem.Position.Player.Goalkeeper,
    "https://media-cdn.example/ceaf0ed4-1b74-44d9-9b33-e1633aed5b7a.png",
    "https://media-cdn.example/4a615e9f-1fc0-46bb-9aef-6c0b4b29abde.png",
    "shirtUrl"
)
