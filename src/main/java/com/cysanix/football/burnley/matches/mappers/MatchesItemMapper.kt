package com.cysanix.football.burnley.matches.mappers

import com.belralin.icutils.utils.safeAdd
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.matches.entities.MatchesItem

object MatchesItemMapper {

    /**
     * Wraps each match card in order, then inserts up to two content blocks, and pcb2 is used only
     * when pcb1 is non-null and there are more than four matches.
     */
    fun map(matches: List<MatchCardItem>, pcb1: ContentBlock?, pcb2: ContentBlock?): List<MatchesItem> {
        val items = mutableListOf<MatchesItem>()
            items.addAll(matches.map { MatchesItem.Match(it) })

            // Content blocks go after the first and the fifth match
            pcb1?.let {
                // With no matches the list is still empty, so the block becomes its only item at
                // index 0.
                if (matches.isEmpty()) {
                    items.add(0, MatchesItem.PCB(it))
                } else {
                    items.safeAdd(1, MatchesItem.PCB(it))
                }

                if (pcb2 != null && matches.size > 4) {
                    // This index is counted after the first block was already inserted at index 1.
                    items.safeAdd(5, MatchesItem.PCB(pcb2))
                }
            }

        return items
    }
}
