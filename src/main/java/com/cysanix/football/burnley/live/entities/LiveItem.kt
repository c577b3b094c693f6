/*
 * An immutable list entry for one live stream, holding its id, title, kind, start time and its
 * live and audio flags.
 */
package com.cysanix.football.burnley.live.entities

import java.time.LocalDateTime

data class LiveItem(
    val entryId: String,
    val title: String,
    val type: Type,
    val startDateTime: LocalDateTime,
    val isLive: Boolean,
    val optaId: Int?,
    val thumbnailUrl: String?,
    val isAudioPlaying: Boolean,
) {
    enum class Type {
        AUDIO, VIDEO
    }
}
