/*
 * Holds one event season as kotlinx-serializable data that implements the EventSeason domain type.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventSeason
import kotlinx.serialization.Serializable

/**
 * Dates stay plain strings, and linkedIds and sport may be null.
 */
@Serializable
data class ApiEventSeason(
    override val id: String,
    override val linkedIds: List<ApiEventLinkedId>?,
    override val clientId: String,
    override val name: String,
    override val startDate: String,
    override val endDate: String,
    override val sport: String?
) : EventSeason
