/*
 * Serializable leg data that implements MatchLeg, so decoded values serve directly as domain legs;
 * the winning team id and first-leg match id may be null.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchLeg
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchLeg(
    override val type: String,
    override val winningTeamId: String?,
    override val firstLegMatchId: Long?,
) : MatchLeg
