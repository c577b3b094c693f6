/*
 * Holds one team's side of a form entry as decoded from the API, exposed through the domain
 * TeamFormTeam interface.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.TeamFormTeam
import kotlinx.serialization.Serializable

/**
 * Only imageUrls has a default, so a missing key decodes as an empty map.
 */
@Serializable
data class ApiTeamFormTeam(
    override val id: String,
    override val name: String?,
    override val shortName: String?,
    override val abbreviation: String?,
    override val imageUrls: Map<String, String> = mapOf(),
    override val score: Int,
    override val halfTimeScore: Int?
) : TeamFormTeam
