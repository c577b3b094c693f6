/*
 * Internal serializable team model implementing the domain Team interface.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.Team
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiTeam(
    @SerialName("teamId") override val id: String,
    override val name: String?,
    override val shortName: String?,
    override val abbreviation: String?,
    override val domesticLeague: ApiTeamDomesticLeague?,
    override val imageUrls: Map<String, String> = emptyMap()
) : Team
