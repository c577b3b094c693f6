/*
 * Serializable booking details; both the player and the type may be null.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchEventBookingDetails(
    val player: ApiMatchEventPlayerDetails?,
    val type: String?
)
