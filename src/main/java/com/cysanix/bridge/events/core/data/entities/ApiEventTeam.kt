/*
 * Holds a team decoded by kotlinx.serialization and exposes it through the domain EventTeam
 * interface.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventTeam
import kotlinx.serialization.Serializable

/**
 * Nullable fields and the linked-id list accept JSON null; the other fields must be non-null
 * strings.
 */
@Serializable
data class ApiEventTeam(
    override val id: String,
    override val linkedIds: List<ApiEventLinkedId>?,
    override val clientId: String,
    override val name: String,
    override val crestUrl: String?,
    override val sport: String?,
    override val abbreviation: String?
) : EventTeam
