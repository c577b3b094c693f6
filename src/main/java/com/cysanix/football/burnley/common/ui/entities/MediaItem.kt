/*
 * Sealed base for media cards; its subclasses must sit in this package and module and override
 * these open fields.
 */
package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

sealed class MediaItem(
    open val id: String?,
    open val thumbnailUrl: String?,
    open val title: String?,
    open val readTime: Int?,
    open val publishTime: LocalDateTime?,
    open val isLocked: Boolean
)
