/*
 * Serializable data model implementing the domain StandingsTableCompetition interface; round may
 * be null, and a missing qualifications field decodes as an empty list.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.StandingsTableCompetition
import kotlinx.serialization.Serializable

@Serializable
data class ApiStandingsTableCompetition(
    override val competitionName: String,
    override val seasonName: String,
    override val round: Int?,
    override val qualifications: List<ApiStandingsTableQualification> = listOf(),
) : StandingsTableCompetition
