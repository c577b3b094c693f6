/*
 * Serializable holder of a team's competition and season IDs, exposed as the domain
 * TeamDomesticLeague.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamDomesticLeague
import kotlinx.serialization.Serializable

@Serializable
data class ApiTeamDomesticLeague(
    override val competitionId: Int,
    override val seasonId: Int,
) : TeamDomesticLeague
