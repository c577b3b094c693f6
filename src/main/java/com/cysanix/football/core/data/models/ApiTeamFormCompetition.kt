/*
 * Serializable competition ID and name pair, exposed to domain code through TeamFormCompetition.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamFormCompetition
import kotlinx.serialization.Serializable

@Serializable
data class ApiTeamFormCompetition(
    override val id: Int,
    override val name: String,
) : TeamFormCompetition
