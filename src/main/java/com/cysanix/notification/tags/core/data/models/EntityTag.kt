package com.cysanix.notification.tags.core.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A device tag as the local copy keeps it. */
@Entity(tableName = "tags")
data class EntityTag(
    @PrimaryKey val tag: String,
    val value: String?,
    val expiresAt: String?,
)
