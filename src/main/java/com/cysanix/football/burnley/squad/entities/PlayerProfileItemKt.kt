/*
 * Builds a complete sample profile from the other mock items, using the NewDesign hero and a
 * single text block as the body content.
 */
@file:JvmName("PlayerProfileItemKt")

package com.cysanix.football.burnley.squad.entities

import com.cysanix.bridge.core.domain.models.ContentBlock

val mockPlayerProfileItem =
    PlayerProfileItem(
       mockNewPlayerProfileHeroItem,
       mockPlayerProfilePlayerDetailsItem,
       mockPlayerProfileQuoteItem,
       mockPlayerProfileFollowMeItem,
       listOf(
           ContentBlock.TextBlock(
               "123",
               "EXAMPLEFC",
               "This is a bio text block",
               false,
               null
           )
       )
    )
