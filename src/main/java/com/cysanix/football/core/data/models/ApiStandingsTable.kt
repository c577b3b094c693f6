/*
 * Holds a deserialized standings table and exposes it through the domain StandingsTable type.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.StandingsTable
import kotlinx.serialization.Serializable

/**
 * Groups may be missing from the serialized input, in which case they decode to an empty list.
 */
@Serializable
data class ApiStandingsTable(
    override val id: String,
    override val competitionId: Int,
    override val seasonId: Int,
    override val competition: ApiStandingsTableCompetition,
    override val groups: List<ApiStandingsTableGroup> = emptyList()
) : StandingsTable
