/*
 * Sealed row types let one list mix content blocks and match cards, matched exhaustively with
 * when.
 */
package com.cysanix.football.burnley.matches.entities

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem

sealed class MatchesItem {
    data class PCB(val contentBlock: ContentBlock) : MatchesItem()
    data class Match(val match: MatchCardItem) : MatchesItem()
}
