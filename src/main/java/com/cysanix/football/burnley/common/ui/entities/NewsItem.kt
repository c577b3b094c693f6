/*
 * Represents a news entry as a MediaItem, passing each overridden property on to the parent
 * constructor; data-class equality compares all six.
 */
package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

data class NewsItem(
    override val id: String,
    override val thumbnailUrl: String?,
    override val title: String?,
    override val readTime: Int?,
    override val publishTime: LocalDateTime?,
    override val isLocked: Boolean
) : MediaItem(id, thumbnailUrl, title, readTime, publishTime, isLocked)
