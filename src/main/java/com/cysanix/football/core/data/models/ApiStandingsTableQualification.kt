/*
 * Serializable data-layer model carrying a qualification's type, team id and reason for the domain
 * StandingsTableQualification interface.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.StandingsTableQualification
import kotlinx.serialization.Serializable

@Serializable
data class ApiStandingsTableQualification(
    override val type: String,
    override val teamId: String,
    override val reason: String
) : StandingsTableQualification
