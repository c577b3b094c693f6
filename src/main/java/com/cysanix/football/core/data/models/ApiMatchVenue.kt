/*
 * Holds a deserialized match venue and exposes it through the domain MatchVenue type; location may
 * be null.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchVenue
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchVenue(
    override val id: Int,
    override val name: String,
    override val location: String?,
) : MatchVenue
