/*
 * Pairs one fixture with its list of broadcasters as a kotlinx.serialization model.
 */
package com.cysanix.football.burnley.broadcasters.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiBroadcastersContent(
    val fixture: ApiBroadcasterFixture,
    val broadcasters: List<ApiBroadcaster>,
)
