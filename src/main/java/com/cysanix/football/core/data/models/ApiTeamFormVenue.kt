/*
 * Decodable API model of a venue, exposed through the domain TeamFormVenue interface.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamFormVenue
import kotlinx.serialization.Serializable

/**
 * With no defaults or nullables, decoding fails if any field is absent.
 */
@Serializable
data class ApiTeamFormVenue(
    override val id: Int,
    override val name: String,
    override val location: String
) : TeamFormVenue
