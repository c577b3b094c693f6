/*
 * Serializable model of the bridge events section, holding only the season id; decoding fails if
 * seasonId is missing.
 */
package com.cysanix.football.burnley.config.data.api

import com.cysanix.football.burnley.config.domain.models.RemoteConfigBridgeEvents
import kotlinx.serialization.Serializable

@Serializable
data class ApiRemoteConfigBridgeEvents(
    override val seasonId: String,
) : RemoteConfigBridgeEvents
