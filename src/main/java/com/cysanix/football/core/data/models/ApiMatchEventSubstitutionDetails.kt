/*
 * Serializable substitution record for a match event: the outgoing player must be present, while
 * the incoming player and the reason may be null.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiMatchEventSubstitutionDetails(
    val playerSubOff: ApiMatchEventPlayerDetails,
    val playerSubOn: ApiMatchEventPlayerDetails?,
    val reason: String?,
)
