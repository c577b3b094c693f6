/*
 * Holds the commentary tab list, the full and key-event entry lists, and an optional content
 * block.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.bridge.core.domain.models.ContentBlock

data class CommentaryItem (
    val tabs: List<CommentaryTabItem>,
    val fullCommentary: List<EntryItem>,
    val keyEvents: List<EntryItem>,
    val pcb: ContentBlock?
)
