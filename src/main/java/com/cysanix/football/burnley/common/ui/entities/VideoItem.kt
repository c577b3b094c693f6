/*
 * A video as a MediaItem: shared fields go to the parent constructor, and it adds duration text,
 * videoId and its provider.
 */
package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

data class VideoItem(
    override val id: String,
    override val thumbnailUrl: String?,
    override val title: String?,
    override val readTime: Int?,
    override val publishTime: LocalDateTime?,
    override val isLocked: Boolean,
    val duration: String?,
    val videoId: String,
    val provider: Provider
) : MediaItem(id, thumbnailUrl, title, readTime, publishTime, isLocked) {

    /**
     * Tells which source videoId belongs to.
     */
    enum class Provider {
        STREAM, YOUTUBE
    }
}
