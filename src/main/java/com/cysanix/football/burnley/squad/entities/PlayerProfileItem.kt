/*
 * Bundles one player's profile content: a required hero header, optional details, quote and
 * follow-me sections, and an ordered list of content blocks.
 */
package com.cysanix.football.burnley.squad.entities

import com.cysanix.bridge.core.domain.models.ContentBlock

data class PlayerProfileItem(
    val heroItem: PlayerProfileHeroItem,
    val detailsItem: PlayerProfilePlayerDetailsItem?,
    val quoteItem: PlayerProfileQuoteItem?,
    val followMe: PlayerProfileFollowMeItem?,
    val blocks: List<ContentBlock>
)
