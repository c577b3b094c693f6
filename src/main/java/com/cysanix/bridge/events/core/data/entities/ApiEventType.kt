/*
 * Decodes an event type with kotlinx.serialization and exposes it as the domain EventType; all
 * three fields are non-null strings.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventType
import kotlinx.serialization.Serializable

@Serializable
data class ApiEventType(
    override val id: String,
    override val clientId: String,
    override val name: String
) : EventType
