package com.cysanix.notification.tags.core.data.models

import com.cysanix.notification.tags.core.domain.models.SportTagType
import java.time.LocalDateTime

/** A tag to set on this device: a boolean or text value, kept by the server until [expiresAt]. */
data class DeviceTag(val name: String, val value: Any?, val expiresAt: LocalDateTime? = null)

/** The tag that turns alerts for one fixture on or off; there is none without the fixture's id. */
fun createFixtureTag(
    fixtureId: String?,
    sportTagType: SportTagType,
    enabled: Boolean,
    expiresAt: LocalDateTime?,
): DeviceTag = DeviceTag(
    sportTagType.buildFixtureTagName(requireNotNull(fixtureId) { "A fixture tag needs the fixture's id" }),
    enabled,
    expiresAt,
)
