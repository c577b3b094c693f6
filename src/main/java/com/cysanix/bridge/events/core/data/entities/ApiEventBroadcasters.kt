/*
 * Serializable API model of an event broadcaster that implements the domain EventBroadcasters
 * interface, so decoded data can be passed around as the domain type.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventBroadcasters
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every key must be present because none has a default, though
 * nullable ones may be null.
 */
@Serializable
data class ApiEventBroadcasters(
    override val id: String,
    override val linkedIds: List<ApiEventLinkedId>?,
    override val clientId: String,
    override val name: String,
    override val logoUrl: String?,
    override val countries: List<String>?,
    override val isGlobal: Boolean,
) : EventBroadcasters
