/*
 * Kotlinx-serializable match official implementing MatchOfficial; type may be null, while id, name
 * and the referee flag cannot be.
 */
package com.cysanix.football.core.data.models

import com.cysanix.football.core.domain.models.MatchOfficial
import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchOfficial(
    override val id: Long,
    override val name: String,
    override val type: String?,
    override val referee: Boolean
) : MatchOfficial
