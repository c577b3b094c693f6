/*
 * Serializable alternate-ID holder with a single required opta string.
 */
package com.cysanix.football.burnley.broadcasters.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiBroadcastersAltIds(val opta: String)
