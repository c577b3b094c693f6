/*
 * Groups the media items of one live event; the event counts as live when any item is live.
 */
package com.cysanix.video.streamamg.streamplay.domain.models

import java.time.LocalDateTime

interface StreamPlayLiveStream {
    val description: String?
    val id: String
    val media: List<StreamPlayLiveContent>
    val name: String?
    val optaFixtureId: String?
    val startDate: LocalDateTime?

    fun isLive(): Boolean {
        // An empty media list gives false.
        return media.any { it.isLive }
    }
}
