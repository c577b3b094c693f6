/*
 * Builds a flat list of the given media items, and inserts the optional PCB item at index 1 when
 * one is supplied.
 */
package com.cysanix.football.burnley.videos.mapper

import com.belralin.icutils.utils.safeAdd
import com.cysanix.football.burnley.videos.entities.VideosFeedItem

object VideosFeedItemMapper {
    fun map(mediaItems: List<VideosFeedItem.Media>, pcb: VideosFeedItem.PCB?): List<VideosFeedItem> {
        return buildList {
            addAll(mediaItems)
            if (pcb != null) {
                safeAdd(1, pcb)
            }
        }
    }
}
