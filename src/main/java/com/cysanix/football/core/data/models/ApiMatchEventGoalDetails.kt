/*
 * Serializable goal details; player and type are required, but the assist player may be null.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchEventGoalDetails(
    val player: ApiMatchEventPlayerDetails,
    val type: String,
    val assistPlayer: ApiMatchEventPlayerDetails?
)
