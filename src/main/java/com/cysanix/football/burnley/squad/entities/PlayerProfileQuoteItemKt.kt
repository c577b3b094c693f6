/*
 * A fixed quote instance for sample data, with both fields given as literals.
 */
package com.cysanix.football.burnley.squad.entities

val mockPlayerProfileQuoteItem = PlayerProfileQuoteItem(
    text = "",
    author = ""
)
