/*
 * Decodes broadcaster data with kotlinx.serialization and exposes it through the domain
 * MatchBroadcaster interface.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchBroadcaster
import kotlinx.serialization.Serializable

/**
 * A missing logos key decodes as an empty map.
 */
@Serializable
data class ApiMatchBroadcaster(
    override val id: String,
    override val name: String?,
    override val logos: Map<String, String> = emptyMap(),
    override val source: String?
) : MatchBroadcaster
