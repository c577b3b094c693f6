/*
 * A quote shown on a player profile: its text and its author.
 */
package com.cysanix.football.burnley.squad.entities

data class PlayerProfileQuoteItem(
    val text: String,
    val author: String
)
