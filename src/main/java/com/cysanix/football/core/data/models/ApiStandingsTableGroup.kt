/*
 * Serializable standings-table group implementing the domain StandingsTableGroup interface; name
 * and matchDay may be null, and a missing teams field decodes as an empty list.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.StandingsTableGroup
import kotlinx.serialization.Serializable

@Serializable
data class ApiStandingsTableGroup(
    override val name: String?,
    override val matchDay: Int?,
    override val teams: List<ApiStandingsTableTeam> = listOf(),
) : StandingsTableGroup
