/*
 * Serializable model of a broadcaster holding only a required name string.
 */
package com.cysanix.football.burnley.broadcasters.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiBroadcaster(val name: String)
