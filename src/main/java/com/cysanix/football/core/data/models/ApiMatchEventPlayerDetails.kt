/*
 * Serializable match-event player record that implements the domain MatchEventPlayerDetails
 * interface, so it can be passed wherever that type is expected.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchEventPlayerDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchEventPlayerDetails(
    @SerialName("playerId")
    override val id: Int,
    override val firstName: String?,
    override val lastName: String?,
    override val known: String?,
    override val imageUrl: String?
) : MatchEventPlayerDetails
