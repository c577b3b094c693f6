/*
 * Serializable top-level wrapper whose content list holds fixture-and-broadcasters entries.
 */
package com.cysanix.football.burnley.broadcasters.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiBroadcastersResponse(
    val content: List<ApiBroadcastersContent>,
)
