package com.cysanix.notification.tags.core.data

import com.cysanix.notification.tags.core.common.handleServerResponse
import com.cysanix.notification.tags.core.data.api.ApiDevice
import com.cysanix.notification.tags.core.data.api.ApiTag
import com.cysanix.notification.tags.core.data.api.TagsService
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.notification.tags.core.data.models.EntityTag
import com.cysanix.notification.tags.core.domain.models.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The tags of this device: the server holds them, and a local copy in the database serves the
 * screens and is replaced by what the server answers after each change.
 */
class TagsMediator internal constructor(
    private val service: TagsService,
    private val dao: TagsDao,
    private val deviceId: () -> String,
    private val provider: () -> Pair<String, String>?,
) {

    fun getTags(): Flow<List<Tag>> = dao.getTags().map { tags -> tags.map { Tag(it.tag, it.value?.toBooleanStrictOrNull()) } }

    /** Sets the given tags on the server, keeping the others, and stores what the server now holds. */
    suspend fun upsertTags(tags: List<DeviceTag>) {
        val (providerName, providerId) = provider() ?: (null to null)
        val device = service.upsertDevice(
            deviceId(),
            ApiDevice(providerName, providerId, tags.map { ApiTag(it.name, it.value?.toString(), it.expiresAt?.toString()) }),
        ).handleServerResponse()
        dao.deleteAllAndInsertTags(device.tags.map { EntityTag(it.name, it.value, it.expiresAt) })
    }
}
