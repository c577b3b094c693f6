/*
 * Serializable broadcast fixture holding only a required altIds object.
 */
package com.cysanix.football.burnley.broadcasters.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiBroadcasterFixture(val altIds: ApiBroadcastersAltIds)
