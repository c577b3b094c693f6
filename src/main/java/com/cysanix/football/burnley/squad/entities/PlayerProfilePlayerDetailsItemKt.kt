/*
 * Supplies one fixed details instance for sample data, with a sponsor image URL but no sponsor
 * link.
 */
package com.cysanix.football.burnley.squad.entities

val mockPlayerProfilePlayerDetailsItem = PlayerProfilePlayerDetailsItem(
    sponsorImageUrl = "https://cdn.example/ceaf0ed4-1b74-44d9-9b33-e1633aed5b7a.png",
    sponsorLinkUrl = null,
    dateOfBirth = "01/01/2001",
    burnleyDebut = "11/11/2021"
)
