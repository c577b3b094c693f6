/*
 * Kotlinx-serializable team manager implementing MatchTeamManager; type may be null, while id,
 * firstName and lastName cannot be.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchTeamManager
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchTeamManager(
    override val id: Long,
    override val type: String?,
    override val firstName: String,
    override val lastName: String
) : MatchTeamManager
