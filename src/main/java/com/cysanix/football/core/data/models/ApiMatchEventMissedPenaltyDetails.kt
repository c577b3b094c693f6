/*
 * Serializable missed-penalty event payload: the player involved and a nullable type string.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchEventMissedPenaltyDetails(
    val player: ApiMatchEventPlayerDetails,
    val type: String?
)
