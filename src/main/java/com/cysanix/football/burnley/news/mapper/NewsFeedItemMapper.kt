package com.cysanix.football.burnley.news.mapper

import com.belralin.icutils.utils.safeAdd
import com.cysanix.football.burnley.news.entities.NewsFeedItem

object NewsFeedItemMapper {

    /**
     * Media items keep their order; a null content block adds nothing.
     */
    fun map(
        mediaItems: List<NewsFeedItem.Media>,
        pcb: NewsFeedItem.PCB?
    ): List<NewsFeedItem> {
        return buildList {
            addAll(mediaItems)
            // The content block goes in second position, after the first media item
            pcb?.let { safeAdd(1, pcb) }
        }
    }
}
