/*
 * Player detail values: an optional sponsor image and link, plus birth and debut dates as text.
 */
package com.cysanix.football.burnley.squad.entities

data class PlayerProfilePlayerDetailsItem(
    val sponsorImageUrl: String?,
    val sponsorLinkUrl: String?,
    val dateOfBirth: String,
    val burnleyDebut: String
)
