/*
 * Holds a competition decoded by kotlinx.serialization and exposes it as the domain
 * EventCompetition, so domain code never depends on this class.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventCompetition
import kotlinx.serialization.Serializable

/**
 * Nested linkedIds decode only because ApiEventLinkedId is serializable too.
 */
@Serializable
data class ApiEventCompetition(
    override val id: String,
    override val linkedIds: List<ApiEventLinkedId>?,
    override val clientId: String,
    override val name: String,
    override val logoUrl: String?,
    override val squadType: String?,
    override val sport: String?
) : EventCompetition
